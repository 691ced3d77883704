/*
 * Names the directories and files where LogoStore keeps its mirrored values, together with request
 * identifiers and a name format.
 */
package logo;

/**
 * 配置文件
 */
public class LogoConfig {
    public static final String JDD_DIR = ".jdd";
    public static final String DFP_FILE = "dfp";
    public static final String LDFP_FILE = "ldfp";
    public static final String FDFP_FILE = "fdfp";
    public static final String JDS_DIR = ".jds";
    public static final String SPF_FILE = "spf";
    public static final String LSPF_FILE = "lspf";
    public static final String FSPF_FILE = "fspf";
    /**
     * Takes three string arguments through String.format.
     */
    public static final String GATHER_NAME_FORMAT = "a_a_gather_%s_%s_%s";
    // Login请求identify
    public static final String LOGIN_NAME = "login";
    // Order请求identify
    public static final String ORDER_NAME = "order";
    // Init请求identify
    public static final String INIT_NAME = "init";
}
