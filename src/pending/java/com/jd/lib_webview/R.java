package com.jd.lib_webview;

public final class R {
  private R() {}

  public static final class attr {
    public static int isAutoHeight = 2130969155;

    public static int isEnableProgress = 2130969156;

    public static int progressColor = 2130969565;

    public static int progressHeight = 2130969566;

    private attr() {}
  }

  public static final class color {
    public static int lib_webview_primary = 2131099973;

    public static int lib_webview_primarydark = 2131099974;

    public static int lib_webview_white = 2131099975;

    private color() {}
  }

  public static final class drawable {
    public static int back_android = 2131230833;

    private drawable() {}
  }

  public static final class id {
    public static int act_auto_height_webview = 2131361873;

    public static int act_example_callJsBtn = 2131361875;

    public static int act_example_resData = 2131361876;

    public static int act_webview_frag_container = 2131361880;

    public static int base_webview_erro_layout_msg = 2131362001;

    public static int base_webview_erro_layout_progress = 2131362002;

    public static int base_webview_erro_layout_retry = 2131362003;

    public static int frag_webview_webview = 2131362515;

    public static int tool_bar = 2131363976;

    private id() {}
  }

  public static final class layout {
    public static int activity_auto_height_test = 2131558437;

    public static int lib_webview_activity_web_view_example = 2131558850;

    public static int lib_webview_base_webview_erro_layout = 2131558851;

    public static int lib_webview_fragment_webview = 2131558852;

    private layout() {}
  }

  public static final class string {
    public static int lib_webview__reload = 2131886698;

    public static int lib_webview_error = 2131886699;

    public static int lib_webview_link_illegle = 2131886700;

    public static int lib_webview_loading = 2131886701;

    public static int lib_webview_reload = 2131886702;

    private string() {}
  }

  public static final class style {
    public static int lib_webview_AppTheme = 2131952538;

    private style() {}
  }

  public static final class styleable {
    public static int BaseWebview_isAutoHeight = 0;

    public static int BaseWebview_isEnableProgress = 1;

    public static int BaseWebview_progressColor = 2;

    public static int BaseWebview_progressHeight = 3;

    public static int[] BaseWebview = {
      2130969155, 2130969156, 2130969565, 2130969566
    };

    private styleable() {}
  }

  public static final class xml {
    public static int file_paths = 2132082689;

    public static int network_security_config = 2132082693;

    private xml() {}
  }
}
