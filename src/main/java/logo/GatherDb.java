/*
 * Stores key-value samples as rows of one SQLite table and reads them back, grouped per node, for
 * a caller that saves and queries by node and order number. save turns a map of field names to
 * values into a row: text is encrypted, and whole numbers and doubles are kept as they are. Every
 * row also records which columns it filled. queryRecord finds matching rows, oldest first, and
 * fillRecord collects each field's values into lists, undoing the encryption and the column
 * renaming. FieldNames maps each readable field name to a short positional column name and back.
 * insertRow, deleteRows and runQuery share one database handle through a counter, so the
 * connection closes only when the last user finishes.
 */
package logo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jd.sec.utils.LoadDoor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatherDb {

	private static final String TAG = "GatherDB";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile GatherDb instance;
    /**
     * Static but assigned in the private constructor, so it is set once, by the first getInstance
     * call.
     */
    private static GatherDbHelper helper;		
    
    /**
     * Shared connection; opened by the first openDatabase and closed when openCount drops back to
     * zero.
     */
    private SQLiteDatabase database;
    
    /**
     * Number of operations currently using the database; each openDatabase call must be matched by
     * exactly one closeDatabase.
     */
    private AtomicInteger openCount = new AtomicInteger();
    
    // encoded key material, placeholder values
    private static final double[] keys = new double[]{
		0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
		0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 
	};
    
    /**
     * One cipher for the whole class; every node, order number, fields list and string value
     * passes through it on the way in and out.
     */
    private static AesCipher cipher = null;
    
    private GatherDb(Context context) {
		
		// Only the Context from the first getInstance call ever reaches the helper; contexts
		// passed later are ignored.
		helper = new GatherDbHelper(context);	
		
		//create the cipher
		LoadDoor door = LoadDoor.a();
		String key = door.a(keys, keys.length);
		// Searches compare encrypted strings, so rows are found only if encrypting the same text
		// gives the same string as it did when the row was saved.
		cipher = new AesCipher(key);
	}
    
    /**
     * Lazily creates the single instance; the lock is taken only while instance is still null, and
     * the second null check stops two threads that raced past the first check from both
     * constructing.
     */
    public static GatherDb getInstance(Context context)
    {
    	if (instance == null) {
    		synchronized (GatherDb.class) {
    			if (instance == null) {
    				instance = new GatherDb(context);
    			}
    		}
    	}
    	
    	return instance;
    }
    
    /**
     * Writes one row per call. Every key in data must be a field name from FieldNames, because
     * toColumn returns null for anything else.
     */
    public void save(Map<String, Object> data, String node, String orderNO) {
    	
    	// Null or empty data writes nothing, not even a row holding only the node and time.
    	if (data == null || data.isEmpty()) {
    		return;
    	}
    	
    	ContentValues values = new ContentValues();
    	values.put(toColumn(FieldNames.node), cipher.encrypt(node));
    	
    	// For node "login" the identifier goes in the pin column; for any other node it goes in
    	// the orderNO column. A null orderNO leaves both columns empty.
    	if (orderNO != null) {
    		values.put(
    				toColumn("login".equals(node) ? FieldNames.pin : FieldNames.orderNO), 
    				cipher.encrypt(orderNO));
    	}
    	// The time is stored as a plain long, not encrypted, so queryRecord can sort rows by it.
    	values.put(toColumn(FieldNames.gatherTime), System.currentTimeMillis());
    	
    	StringBuilder fields = new StringBuilder();
    	
		// Each key becomes its positional column name, such as "_6" for ssid, and is added to a
		// comma-joined list, so the list names columns, not keys. Saving ssid and rssi gives
		// "_6,_8,".
		for (Map.Entry<String, Object> entry : data.entrySet()) {
    		
			String column = toColumn(entry.getKey());
			fields.append(column).append(",");
    		putValue(values, column, entry.getValue());
    	}
    	fields.substring(0, fields.lastIndexOf(","));
    	// This encrypted list is the only record of which columns this row filled; fillRecord
    	// reads back just those columns and skips the rest, even if they hold default values.
    	values.put(toColumn(FieldNames.fields), cipher.encrypt(fields.toString()));
    	
    	insertRow(FieldNames.tableName, values);//insert gather data into DB
	}
    
	/**
	 * Integer, Double and Long values are stored as numbers. A String, and any other type, is
	 * stored as encrypted text. Boolean true, for example, becomes the encrypted string "true",
	 * and a Map becomes the encryption of its toString output.
	 */
	private void putValue(ContentValues values, String key, Object value)
    {		
		String v = null;
		if (value instanceof String) {			
			v = (String)value;
			values.put(key, cipher.encrypt(v));		//encrypt string info		
		}
		else if (value instanceof Integer) {
			values.put(key, (Integer)value);
		} 
		else if (value instanceof Double) {
			values.put(key, (Double)value);
		}
		else if (value instanceof Long) {
			values.put(key, (Long)value);
		}
		else {
			values.put(key, cipher.encrypt(String.valueOf(value))); //encrypt all other info, such as Map
		}
    }
	
	/**
	 * Gathers every row for node, limited to orderNO when it is non-null, into one record keyed by
	 * field name. On a database error the error is logged, and the record comes back with an empty
	 * fieldValues map, not an exception.
	 */
	public GatherModel.GatherRecord queryRecord(String node, String orderNO) {
		
		final GatherModel.GatherRecord record = new GatherModel.GatherRecord();
		record.node = node;
		record.id = orderNO;
		record.queryTime = System.currentTimeMillis();
		record.fieldValues = new HashMap<String, GatherModel.FieldValues>();
		
		// "login" looks up the pin column. Every other node looks up the order-number column.
		String nodeColumn = "login".equals(node)? FieldNames.pin : FieldNames.orderNO;
		String nodeColumn_DB = toColumn(FieldNames.node);
		// The same node-dependent choice of column as in save, so a "login" lookup matches the
		// identifier that save put in the pin column.
		String idColumn_DB = toColumn(nodeColumn);
		
		String selection = nodeColumn_DB + " = ?";
		String[] selectionArgs = {cipher.encrypt(node)};
		
		// With a null orderNO only the node is matched, so every saved row for that node is
		// returned.
		if (orderNO != null) {
			selection = nodeColumn_DB + " = ? and " + idColumn_DB + " = ?";
			selectionArgs = new String[]{cipher.encrypt(node), cipher.encrypt(orderNO)};
		}
		
		// Orders rows by the gatherTime column ("_5") ascending, which fillRecord relies on: the
		// first row it sees for a field is the earliest one.
		runQuery(FieldNames.tableName, null, 
				selection, selectionArgs, 
				null,
				null,
				FieldNames.columnByKey.get(FieldNames.gatherTime),
				new CursorReader() {
					
					@Override
					public void read(Cursor cursor) {
						// The cursor is open only during this callback, because runQuery closes it
						// afterwards; the record is filled here and not kept for later.
						while (cursor != null && cursor.moveToNext()) {
							fillRecord(cursor, record);
						}
					}
				});
		
		return record;
	}
	
	/**
	 * Uses the same row selection as queryRecord and returns the number of rows deleted. It
	 * returns 0 when nothing matched, when the database could not be opened, or when the delete
	 * threw.
	 */
	public int deleteRecords(String node, String orderNO) {	
		
		String nodeColumn = "login".equals(node)? FieldNames.pin : FieldNames.orderNO;
		String nodeColumn_DB = toColumn(FieldNames.node);
		String idColumn_DB = toColumn(nodeColumn);
		
		String selection = nodeColumn_DB + " = ?";
		String[] selectionArgs = {cipher.encrypt(node)};
		
		if (orderNO != null) {
			selection = nodeColumn_DB + " = ? and " + idColumn_DB + " = ?";
			selectionArgs = new String[]{cipher.encrypt(node), cipher.encrypt(orderNO)};
		}

		return deleteRows(FieldNames.tableName, selection, selectionArgs);
	}
    
    /**
     * Adds one row's values to the record, under the readable keys listed in that row's fields
     * column. The first row that has a key sets that key's firstGatherTime, and every row adds one
     * sample.
     */
    private void fillRecord(Cursor cursor, GatherModel.GatherRecord record) {
    	
    	String fieldsStr = cursor.getString(cursor.getColumnIndex(toColumn(FieldNames.fields)));
    	fieldsStr = cipher.decrypt(fieldsStr);
    	// The stored list ends in a comma, and String.split drops trailing empty strings, so
    	// "_6,_8," splits into just "_6" and "_8".
    	String[] fields = fieldsStr.split(",");
    	for (String Field : fields) {
			
        	Object value = readValue(cursor, Field);
        	// Rows store positional column names; toKey turns "_6" back into "ssid" so callers see
        	// field names.
        	GatherModel.FieldValues values = record.fieldValues.get(toKey(Field));
        	if (values == null) {
        		values = new GatherModel.FieldValues();
            	values.firstGatherTime = cursor.getLong(cursor.getColumnIndex(toColumn(FieldNames.gatherTime)));
        		record.fieldValues.put(toKey(Field), values);
        	}
        	values.samples.add(value);
        	
        	// Because rows arrive oldest first, the first row gives 0 and a later row sets the
        	// gap. With firstGatherTime 10000, a row at 10300 rounds to 0, so the check runs
        	// again. A row at 12600 then gives round(2.6) = 3, which stays.
        	if (values.elapsedSeconds == 0) { //just get the elapse time at first time
        		values.elapsedSeconds = Math.round(
            			(cursor.getLong(cursor.getColumnIndex(toColumn(FieldNames.gatherTime))) - values.firstGatherTime) 
            			/ 1000.0f);
        	}
		}
    }
    
	/**
	 * Returns null for a name that is not in FieldNames; the same holds for toKey with an unknown
	 * column.
	 */
	private String toColumn(String key) {
		return FieldNames.columnByKey.get(key);
	}
	
	private String toKey(String column) {
		return FieldNames.keyByColumn.get(column);
	}
	
	/**
	 * Turns one cell back into a Java value by its SQLite storage type. A NULL cell, or a type not
	 * handled below, returns null.
	 */
	private Object readValue(Cursor cursor, String key)
	{
		Object value = null;
		int type = cursor.getType(cursor.getColumnIndex(key));
		
		if (Cursor.FIELD_TYPE_FLOAT == type) {
			value = cursor.getDouble(cursor.getColumnIndex(key));
		}
		else if (Cursor.FIELD_TYPE_INTEGER == type) {
			long number = cursor.getLong(cursor.getColumnIndex(key));
			// Narrows to Integer when the value fits. 42 comes back as Integer 42, while
			// 5000000000 stays a Long, so callers see the same boxed types that putValue accepted.
			if (number == (int) number) {
				value = (int) number;
			}
			else {
				value = number;
			}
		}
		else if (Cursor.FIELD_TYPE_STRING == type) {
			value = cursor.getString(cursor.getColumnIndex(key));
			if (value != null) {
				// Every TEXT cell is decrypted, including numbers that putValue stored as text,
				// such as a Boolean's "true".
				value = cipher.decrypt((String)value); //decrypt all string info
			}
			else {
				value = "";
			}
			
			// strings holding JSON are returned as JSON objects or arrays
			String text = (String)value;
			// Text is parsed first as a JSON object, then as a JSON array. Text that fails both,
			// such as "wlan0", stays a String. "{}" becomes a JSONObject and "[1,2]" a JSONArray.
			try {
				value = new JSONObject(text);
			} catch (JSONException e) {
				try {
					value = new JSONArray(text);
				} catch (JSONException e1) {
					
				}
			}
		}
		
		return value;
	}
    
    /**
     * Errors are logged and not rethrown, so a failed insert is silent to save's caller. The
     * finally block runs closeDatabase even if openDatabase threw, which keeps openCount balanced.
     */
    private void insertRow(String table, ContentValues values)
    {
        try
        {        	        	    		        	
        	if (openDatabase() != null)
        		database.insert(table, null, values);
        } 
        catch (Exception e)
        {
        	DbLog.error(TAG, e);
        } 
        finally
        {
            closeDatabase();
        }
    }
    
    /**
     * The return inside try still runs the finally block, so the connection count is released
     * before the delete count reaches the caller.
     */
    private int deleteRows(String table, String whereClause, String[] whereArgs)
    {
        try
        {        		        	    		        	
        	if (openDatabase() != null) {
        		
        		return database.delete(table, whereClause, whereArgs);
        	}        		
        } 
        catch (Exception e)
        {
        	DbLog.error(TAG, e);
        } 
        finally
        {
            closeDatabase();
        }
        
        return 0;
    }
	
	/**
	 * Opens the database, runs the query, and passes the cursor to reader. It then closes the
	 * cursor and releases the connection whether or not the query or the reader threw.
	 */
	private void runQuery(String table, String[] columns, 
			String selection, String[] selectionArgs, 
			String groupBy, String having, String orderBy,
			CursorReader reader)
    {
		Cursor cursor = null;
        try
        {        		        	    		        	
        	if (openDatabase() != null) {
        		
        		cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);        		
                reader.read(cursor);
        	}        		
        } 
        catch (Exception e)
        {
        	DbLog.error(TAG, e);
        } 
        finally
        {
        	// The cursor is closed before closeDatabase, so it is never left open on a database
        	// that has just been closed.
        	if (cursor != null) {
        		cursor.close();
        	}
        	
            closeDatabase();
        }
    }
	
	/**
	 * Only the call that raises the counter from 0 to 1 opens the database. Later callers share
	 * that handle until the counter falls back to 0.
	 */
	private synchronized SQLiteDatabase openDatabase() throws SQLException
    {
        if (openCount.incrementAndGet() == 1) {
        	database = helper.getWritableDatabase();
        }
        
        return database;
    }

    /**
     * Synchronized with openDatabase, so a close that brings the counter to 0 cannot interleave
     * with another thread's first open.
     */
    private synchronized void closeDatabase()
    {
        if (openCount.decrementAndGet() == 0 && database != null)
        {
        	database.close();
        }
    }
	
	/**
	 * Creates the table on first use and rebuilds it on upgrade. Column names come from
	 * FieldNames, so the create statement and the insert and query code always agree.
	 */
	public static class GatherDbHelper extends SQLiteOpenHelper
	{
		private static final String fileName = "gather.db";
		/**
		 * Raise this number whenever the columns in FieldNames.DB change; onUpgrade only recreates
		 * the table for versions below 4.
		 */
		private static final int version = 4;

		private GatherDbHelper(Context context)
		{
			super(context, fileName, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			createTable(db);
		}
		
		private void createTable(SQLiteDatabase db) {

			// Columns are listed here in a different order from Seqs_Fields, which is harmless
			// because each name comes from the map, not from its place in this list. Integer, Long
			// and Double field types match what putValue stores, and everything encrypted is TEXT.
			String sql = "CREATE TABLE "
					+ FieldNames.tableName
					+ " (" + FieldNames.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ FieldNames.columnByKey.get(FieldNames.fields) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.node) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.pin) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.orderNO) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.gatherTime) + " LONG,"
					+ FieldNames.columnByKey.get(FieldNames.ssid) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.bssid) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.rssi) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.linkSpeed) + " INTEGER DEFAULT 0,"
					+ FieldNames.columnByKey.get(FieldNames.gateway) + " INTEGER DEFAULT 0,"
					+ FieldNames.columnByKey.get(FieldNames.netmask) + " INTEGER DEFAULT 0,"
					+ FieldNames.columnByKey.get(FieldNames.ipAddress) + " INTEGER DEFAULT 0,"
					+ FieldNames.columnByKey.get(FieldNames.wifiEnable) + " INTEGER DEFAULT 0,"
					+ FieldNames.columnByKey.get(FieldNames.imei)  + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.imsi) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.bluetoothAddress) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.bluetoothName) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.netOperator) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.operatorName) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.simSerialNumber) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.cellId) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.dns2) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.dns1) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.wifiList) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.localIp) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.mac) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.networkType) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.timeZone) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.language) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.packageName) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.appName) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.versionCode) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.signature) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.versionName) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.appList) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.systemAppCount) + " INTEGER DEFAULT 0,"
					+ FieldNames.columnByKey.get(FieldNames.userAppCount) + " INTEGER DEFAULT 0,"
					+ FieldNames.columnByKey.get(FieldNames.resolutionWidth) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.resolutionHeight) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.dpi) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.androidID) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.brightness) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.uuid) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.model) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.brand) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.device) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.manufacturer) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.product) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.abi) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.hardware) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.serial) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.bootloader) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.platform) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.systemVersionCode) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.systemVersionName) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.fingerprint) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.cpuNum) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.cpuName) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.bluetoothFlag) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.cpuMaxFreq) + " LONG,"
					+ FieldNames.columnByKey.get(FieldNames.ramSize) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.kernelVersion) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.romSize) + " LONG,"
					+ FieldNames.columnByKey.get(FieldNames.longitude) + " DOUBLE,"
					+ FieldNames.columnByKey.get(FieldNames.latitude) + " DOUBLE,"
					+ FieldNames.columnByKey.get(FieldNames.accelerometer) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.gyroscope) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.magnetic) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.root) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.emulator) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.modelFromJni) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.fingerprintFromJni) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.backCamera) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.frontCamera) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.numberOfCameras) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.batteryHealth) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.batteryLevel) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.batteryStatus) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.batteryVoltage) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.headsetOn) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.installationId) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.multiTouch) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.processes) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.processesCount) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.nfcEnable) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.bluetoothEnable) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.adbEnable) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.allSensor) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.storage) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.dk) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.uid) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.partApps) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.hook) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.deviceUUID) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.userAgent) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.checkSum) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.callState) + " TEXT,"
					+ FieldNames.columnByKey.get(FieldNames.audioMode) + " INTEGER,"
					+ FieldNames.columnByKey.get(FieldNames.screenDisplay) + " INTEGER);";
			DbLog.debug("DatabaseHelper", "create table sql = " + sql);

			db.execSQL(sql);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			DbLog.debug(TAG, "onUpgrade from oldVersion " + oldVersion + " to newVersion " + newVersion);
			
			// Upgrading from a version below 4 drops the table with all saved rows, then recreates
			// it empty. Upgrading from 4 or later changes nothing.
			if (oldVersion < 4) { //tables older than version 4 are recreated
					db.execSQL("drop table if exists " + FieldNames.tableName);
					
					createTable(db);
			}
		}
	}
	
	/**
	 * Holds the readable field names and the two maps between them and column names; save,
	 * queryRecord, fillRecord and createTable all go through these maps.
	 */
	public static final class FieldNames {
		
		static final HashMap<String, String> keyByColumn;
		static final HashMap<String, String> columnByKey;
		static {
			keyByColumn = new HashMap<String, String>();
			columnByKey = new HashMap<String, String>();
			
			// Builds both maps from the same index, so a field and its column always map to each
			// other. fields maps to "_1" and back.
			for (int i = 0; i < DB.Seqs_Columns.length; i++) {
				
				columnByKey.put(DB.Seqs_Fields[i], DB.Seqs_Columns[i]);
				keyByColumn.put(DB.Seqs_Columns[i], DB.Seqs_Fields[i]);
			}
		}
		
		/**
		 * Column names depend on position in Seqs_Fields, so inserting, removing or reordering an
		 * entry renames columns. An existing table would then no longer match unless the version
		 * is raised.
		 */
		static final class DB {
			
			/**
			 * The first five entries are the bookkeeping columns that save writes on every row:
			 * fields, node, pin, orderNO and gatherTime, which become "_1" to "_5".
			 */
			static final String[] Seqs_Fields = {					
				fields,
				node,	
				pin,
				orderNO,
				gatherTime, 
				
				ssid,
				bssid,
				rssi,
				linkSpeed,
				gateway,
				netmask,
				ipAddress,
				wifiEnable,
				
				imei,
				imsi,
				bluetoothAddress,
				bluetoothName,
				netOperator,
				operatorName,
				simSerialNumber,
				cellId,
				dns1,
				dns2,
				wifiList,
				
				localIp,
				mac,
				networkType,
				
				timeZone,
				language,
				packageName,
				appName,
				versionCode,
				versionName,
				signature,
				appList,
				userAppCount,
				systemAppCount,
				
				resolutionWidth,
				resolutionHeight,
				dpi,
				androidID,
				brightness,
				uuid,
				
				model,
				brand,
				device,
				manufacturer,
				product,
				abi,
				hardware,
				serial,
				bootloader,
				platform,
				systemVersionCode,
				systemVersionName,
				fingerprint,
				
				cpuNum,
				cpuName,
				cpuMaxFreq,
				ramSize,
				kernelVersion,
				romSize,
				
				longitude,
				latitude,
				accelerometer,
				gyroscope,
				magnetic,
				root,
				emulator,
				modelFromJni,
				fingerprintFromJni,
				
				bluetoothFlag, //stored as INTEGER
				backCamera,
				frontCamera,
				numberOfCameras,
				
				batteryLevel,
				batteryHealth,
				batteryStatus,
				batteryVoltage,
				
				headsetOn,
				installationId,
				multiTouch,
				processes,
				processesCount,
				nfcEnable,
				bluetoothEnable,
				adbEnable,
				allSensor,
				storage,
				hook,
				uid,
				partApps,
				dk,
				deviceUUID,
				userAgent,
				checkSum,
				callState,
				
				audioMode,
				screenDisplay
			};
			
			static final String[] Seqs_Columns;
			static {
				
				// Built from Seqs_Fields inside this same nested class, so the array is complete
				// before FieldNames' static block reads it. ssid, the sixth entry, becomes "_6".
				Seqs_Columns = new String[Seqs_Fields.length];
				for (int i = 0; i < Seqs_Columns.length; i++) {
					
					Seqs_Columns[i] = "_" + (i + 1); //column name is an underscore followed by the 1-based position
				}
			}
		}
		
		/**
		 * Used for insert, delete, query, create and drop, so all five must point at the same
		 * table.
		 */
		public static String tableName = "report";

        /**
         * The only column that does not go through the maps; it is the autoincrement primary key
         * and is never read back here.
         */
        public static final String ID = "_id";
        public static final String node = "node";
        public static final String pin = "pin";
        public static final String orderNO = "orderNO";
        public static final String fields = "fields";
        public static final String gatherTime = "gatherTime";
        
        public static final String ssid = "ssid";
        public static final String bssid = "bssid";
        public static final String rssi = "rssi";
        public static final String linkSpeed = "linkSpeed";
        public static final String gateway = "gateway";
        public static final String netmask = "netmask";
        public static final String ipAddress = "ipAddress";
        public static final String wifiEnable = "wifiEnable";
        
        public static final String imei = "imei";
        public static final String imsi = "imsi";
        public static final String bluetoothAddress = "bluetoothAddress";
        public static final String bluetoothName = "bluetoothName";
        public static final String netOperator = "netOperator";
        public static final String operatorName = "operatorName";
        public static final String simSerialNumber = "simSerialNumber";
        public static final String cellId = "cellId";
        public static final String dns1 = "dns1";
        public static final String dns2 = "dns2";
        public static final String wifiList = "wifiList";
        
        public static final String localIp = "localIp";
        public static final String mac = "mac";
        public static final String networkType = "networkType";
        
        public static final String timeZone = "timeZone";
        public static final String language = "language";
        public static final String packageName = "packageName";
        public static final String appName = "appName";
        public static final String versionCode = "versionCode";
        public static final String versionName = "versionName";
        public static final String signature = "signature";
        public static final String appList = "appList";
        public static final String systemAppCount = "systemAppCount";
        public static final String userAppCount = "userAppCount";
        
        public static final String resolutionWidth = "resolutionWidth";
        public static final String resolutionHeight = "resolutionHeight";
        public static final String dpi = "dpi";
        public static final String androidID = "androidID";
        public static final String brightness = "brightness";
        public static final String uuid = "uuid";
        
        public static final String model = "model";
        public static final String brand = "brand";
        public static final String device = "device";
        public static final String manufacturer = "manufacturer";
        public static final String product = "product";
        public static final String abi = "abi";
        public static final String hardware = "hardware";
        public static final String serial = "serial";
        public static final String bootloader = "bootloader";
        public static final String platform = "platform";
        public static final String systemVersionCode = "systemVersionCode";
        public static final String systemVersionName = "systemVersionName";
        public static final String fingerprint = "fingerprint";
        
        public static final String cpuNum = "cpuNum";
        public static final String cpuName = "cpuName";
        public static final String cpuMaxFreq = "cpuMaxFreq";
        public static final String ramSize = "ramSize";
        public static final String kernelVersion = "kernelVersion";
        public static final String romSize = "romSize";
        
        public static final String longitude = "longitude";
        public static final String latitude = "latitude";
        public static final String accelerometer = "accelerometer";
        public static final String gyroscope = "gyroscope";
        public static final String magnetic = "magnetic";
        public static final String root = "root";
        public static final String emulator = "emulator";
        public static final String fingerprintFromJni = "fingerprintFromJni";
        public static final String modelFromJni = "modelFromJni";
        
        public static final String bluetoothFlag = "bluetoothFlag";
        public static final String backCamera = "backCamera";
        public static final String frontCamera = "frontCamera";
        public static final String numberOfCameras = "numberOfCameras";
        
        public static final String batteryLevel = "batteryLevel";
        public static final String batteryHealth = "batteryHealth";
        public static final String batteryStatus = "batteryStatus";
        public static final String batteryVoltage = "batteryVoltage";
        
        public static final String headsetOn = "headsetOn";
        public static final String installationId = "installationId";
        public static final String multiTouch = "multiTouch";
        public static final String processes = "processes";
        public static final String processesCount = "processesCount";
        public static final String nfcEnable = "nfcEnable";
        public static final String bluetoothEnable = "bluetoothEnable";
        public static final String adbEnable = "adbEnable";
        
        public static final String allSensor = "allSensor";
        public static final String storage = "storage";
        public static final String dk = "dk";
        public static final String uid = "uid";
        public static final String partApps = "partApps";
        public static final String hook = "hook";
        public static final String deviceUUID = "deviceUUID";
        public static final String userAgent = "userAgent";
        public static final String checkSum = "checkSum";
        public static final String callState = "callState";
        
        public static final String audioMode = "audioMode";
        public static final String screenDisplay = "screenDisplay";
	}
	
	/**
	 * Callback that runQuery uses to hand over an open cursor; implementations must finish with
	 * the cursor before returning.
	 */
	interface CursorReader {
		
		void read(Cursor cursor);
	}

}
