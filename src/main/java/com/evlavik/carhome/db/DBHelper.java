/*
 * Defines the on-device SQLite schema kept in car_home.db and keeps it at the current version. The
 * Android open helper calls onCreate when the file does not exist yet, and onUpgrade when the
 * stored schema version is lower than DATABASE_VERSION. A fresh install therefore gets every table
 * in its final layout without running any upgrade step. Because the two paths are separate, a
 * schema change has to be made twice: once in the matching CREATE statement in onCreate, and once
 * as a new numbered step in onUpgrade, together with raising DATABASE_VERSION.
 */
package com.evlavik.carhome.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * As a SQLiteOpenHelper subclass, the database is opened lazily: nothing is created or upgraded
 * until getWritableDatabase or getReadableDatabase is first called on an instance.
 */
public class DBHelper extends SQLiteOpenHelper{

	/**
	 * 数据库的名称
	 */
	private static final String DB_NAME = "car_home.db";
	/**
	 * Schema version stored in the database file; raising it makes the helper call onUpgrade with
	 * the old and new values, and a version that has no matching case below changes nothing, while
	 * lowering it makes the default onDowngrade throw.
	 */
	private static final int DATABASE_VERSION = 8;
	
	
	public DBHelper(Context context) {
		// The null cursor factory makes queries return the default cursor type; the file is kept
		// by name in the app's own database directory.
		super(context, DB_NAME, null, DATABASE_VERSION);
	}

	
	/**
	 * 创建数据库
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns other than the AUTOINCREMENT key carry no constraints, so SQLite accepts nulls
		// and duplicate values; VARCHAR has no length limit here and takes text affinity, so
		// values such as score are stored and compared as text unless a caller converts them.
		String create_person_table_sql = "CREATE TABLE IF NOT EXISTS person(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, pass VARCHAR ,phone VARCHAR,face VARCHAR,video VARCHAR,score VARCHAR)";
	    String create_id_card_table_sql = "CREATE TABLE IF NOT EXISTS id_card(_id INTEGER PRIMARY KEY AUTOINCREMENT,  username VARCHAR, local_font_img TEXT, local_back_img TEXT ," +
	    		"  front_img_url TEXT,  back_img_url TEXT, name VARCHAR, sex VARCHAR, mz  VARCHAR, birthday VARCHAR, address TEXT, card VARCHAR, office TEXT ,card_type VARCHAR, valid_date VARCHAR)";
	    // work_life is the only INTEGER column in this table, so numbers written to it keep
	    // numeric affinity and sort numerically.
	    String create_work_info_table_sql = "CREATE TABLE IF NOT EXISTS work_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,username VARCHAR ," +
	    		"company_id VARCHAR,company_name  VARCHAR,work_name  VARCHAR,city_id VARCHAR ,area_id VARCHAR,area_name  VARCHAR,work_address  VARCHAR," +
	    		"job VARCHAR,work_life  INTEGER,work_tel  VARCHAR," +
	    		"live_city_id  VARCHAR,live_area_id  VARCHAR,live_area_name VARCHAR,book_img  TEXT,address VARCHAR )" ;
	    
	    String create_dept_info_table_sql = "CREATE TABLE IF NOT EXISTS dept_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,username VARCHAR ," +
	    		"dept_name VARCHAR,dept_address  VARCHAR,book_img  TEXT" +
	    		")" ;
	    
		String create_car_info_table_sql = "CREATE TABLE IF NOT EXISTS car_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,uuid VARCHAR,username VARCHAR ," +
				"car_type VARCHAR,car_type_name  VARCHAR,color_id  VARCHAR,color_name VARCHAR ,car_option VARCHAR," +
				"car_option_name  VARCHAR,reg_date  VARCHAR,up_date VARCHAR,kilometer  VARCHAR," +
				"card_code VARCHAR,car_frame_code  VARCHAR,car_engine_code  VARCHAR," +
				"car_license_img VARCHAR,car_video_other_img VARCHAR,car_book_img  TEXT,car_video_img TEXT )" ;
		
		 String create_product_info_table_sql = "CREATE TABLE IF NOT EXISTS product_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,uuid VARCHAR ," +
		 		"price VARCHAR,payment_id  VARCHAR,payment_name  VARCHAR,pay_type_id VARCHAR ," +
		 		"pay_type_name VARCHAR,time_limit_id  VARCHAR,time_limit_name  VARCHAR,insurance_id VARCHAR," +
		 		"insurance_name  VARCHAR,insurance_money VARCHAR,jp_id  VARCHAR,jp_name  VARCHAR,first_money VARCHAR," +
		 		"product_name VARCHAR,time_num VARCHAR,first_pay_money VARCHAR,month_money VARCHAR,level_id  VARCHAR,level_name  VARCHAR,gps_money VARCHAR )" ;
		
		 
		 String create_order_info_table_sql = "CREATE TABLE IF NOT EXISTS order_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,uuid VARCHAR ," +
		 		"company_id VARCHAR,company_name  VARCHAR,car_id  VARCHAR,car_name VARCHAR ,car_tag  VARCHAR,product_id VARCHAR," +
		 		"product_name  VARCHAR,video_path  VARCHAR,grade VARCHAR," +
		 		"id_card_name VARCHAR,id_card_sex  VARCHAR,id_card_cation  VARCHAR,id_card_birthday  VARCHAR," +
		 		"id_card_address VARCHAR,id_card_code VARCHAR,id_card_org VARCHAR,id_card_date VARCHAR," +
		 		"id_card_front_img VARCHAR,id_card_back_img VARCHAR,bank_name VARCHAR,bank_address VARCHAR,bank_card VARCHAR,bank_card_img VARCHAR,bank_card_back_img  VARCHAR," +
		 		"phone  VARCHAR,create_date VARCHAR,order_create_user VARCHAR,order_state VARCHAR,user_img VARCHAR )" ;
		 
		 // This and the other order_* child tables link to an order only through the text column
		 // order_id; SQLite enforces no link, so removing an order leaves their rows in place.
		 String create_order_user_table_sql = "CREATE TABLE IF NOT EXISTS order_user(_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR ," +
			 		"edu_id VARCHAR,edu_name  VARCHAR,marriage_id  VARCHAR,marriage_name VARCHAR ,city_id VARCHAR," +
			 		"area_id  VARCHAR,area_name  VARCHAR,address VARCHAR," +
			 		"live_month  VARCHAR,ju_id  VARCHAR,ju_name  VARCHAR,house_tel VARCHAR)" ;
		 
		 String create_order_user_family_table_sql = "CREATE TABLE IF NOT EXISTS order_user_family(_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR ," +
			 		"edu_id VARCHAR,name VARCHAR,edu_name  VARCHAR,phone  VARCHAR,id_card VARCHAR ,nation VARCHAR," +
			 		"relation_id  VARCHAR,relation_name  VARCHAR,live_city_id VARCHAR," +
			 		"live_area_id  VARCHAR,live_area_name  VARCHAR,live_address  VARCHAR," +
			 		"house_reg_area_id  VARCHAR,house_reg_area_name  VARCHAR,house_reg_address  VARCHAR," +
			 		"work_name  VARCHAR,work_nature_id  VARCHAR,work_nature_name  VARCHAR," +
			 		"work_type_id  VARCHAR,work_type_name  VARCHAR,work_city_id  VARCHAR," +
			 		"work_area_id  VARCHAR,work_area_name  VARCHAR,work_address  VARCHAR," +
			 		"work_tel  VARCHAR,work_month VARCHAR,work_income VARCHAR,house_reg_city_id VARCHAR)" ;
		 
		 String create_order_user_work_table_sql = "CREATE TABLE IF NOT EXISTS order_user_work(" +
		 		"_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR ,work_name  VARCHAR," +
		 		"work_nature_id  VARCHAR,work_nature_name  VARCHAR," +
		 		"work_type_id  VARCHAR,work_type_name  VARCHAR,work_city_id  VARCHAR," +
		 		"work_area_id  VARCHAR,work_area_name  VARCHAR,work_address  VARCHAR," +
		 		"work_tel  VARCHAR,work_month VARCHAR,work_income VARCHAR)" ;
		 
		 String create_order_user_work_contacts_table_sql = "CREATE TABLE IF NOT EXISTS order_user_work_contacts(" +
			 	"_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR ,name  VARCHAR," +
			 	"phone  VARCHAR,relation_id  VARCHAR,relation_name  VARCHAR," +
			 	"guarantee  VARCHAR)" ;
		 
		 String create_order_user_duty_table_sql = "CREATE TABLE IF NOT EXISTS order_user_duty(_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR ," +
		 		"name VARCHAR,phone VARCHAR,id_card VARCHAR,live_address  VARCHAR,relation_id  VARCHAR," +
		 		"relation_name VARCHAR ,city_id VARCHAR," +
		 		"area_id  VARCHAR,area_name  VARCHAR,card_front_img VARCHAR,card_back_img  VARCHAR" +
		 		")" ;
		 
		 String create_order_user_driver_table_sql = "CREATE TABLE IF NOT EXISTS order_user_driver(_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR " +
		 		",name VARCHAR,relation_id  VARCHAR,relation_name  VARCHAR,driver_type_id VARCHAR ," +
		 		"driver_type_name VARCHAR,driver_code  VARCHAR,apply_date  VARCHAR,car_type VARCHAR,date_limit  VARCHAR," +
		 		"doc_code  VARCHAR,front_img  VARCHAR,back_img VARCHAR)" ;
		 
		 String create_order_user_doc_table_sql = "CREATE TABLE IF NOT EXISTS order_user_doc(_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR ," +
			 	"house_reg_doc VARCHAR,marriage_doc  VARCHAR,income_doc  VARCHAR,bank_doc VARCHAR ,jf_doc  VARCHAR," +
			 	"other_doc VARCHAR,phone  VARCHAR,notes  VARCHAR,xyk_doc  VARCHAR,home_doc VARCHAR)" ;
		 
		 // image_8 is declared last rather than in sequence; ALTER TABLE in onUpgrade appends
		 // columns at the end, so column positions in an upgraded table need not match this layout
		 // and readers should look columns up by name.
		 String create_apply_loan_doc_table_sql = "CREATE TABLE IF NOT EXISTS apply_loan_doc(_id INTEGER PRIMARY KEY AUTOINCREMENT,order_id VARCHAR," +
			 "name VARCHAR,create_user VARCHAR,create_date VARCHAR,con_money VARCHAR,month_money VARCHAR,month_limit VARCHAR," +
				"image_1 TEXT ,image_2 TEXT," +
			 	"image_3  TEXT,image_4  TEXT,image_5 TEXT ," +
			 	"image_6 TEXT,image_7  TEXT,image_9  TEXT,image_10  TEXT,image_11  TEXT,image_12  TEXT," +
			 	"image_13  TEXT,image_14  TEXT," +
			 	"image_8  TEXT)" ;
		 
		 String create_car_driving_table_sql = "CREATE TABLE IF NOT EXISTS car_driving(" +
			 	"_id INTEGER PRIMARY KEY AUTOINCREMENT,car_id VARCHAR,id_card VARCHAR ,car_type VARCHAR," +
			 	"car_user  VARCHAR,address VARCHAR ,use_type VARCHAR," +
			 	"pp_type  VARCHAR,car_code VARCHAR,engine_code  VARCHAR,reg_date VARCHAR," +
			 	"issue_date  VARCHAR,img VARCHAR )" ;
		 
		 // Must stay identical to the statement in upgrade step 3, which creates the same table
		 // for databases that predate it.
		 String create_pos_info_table_sql = "CREATE TABLE IF NOT EXISTS pos_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,uuid VARCHAR ," +
			 	"user_id VARCHAR,pos_full_name  VARCHAR,pos_type  VARCHAR,fr_name VARCHAR ," +
			 	"fr_phone VARCHAR,fr_id_card  VARCHAR,reg_date  VARCHAR,reg_money VARCHAR," +
			 	"reg_address  VARCHAR,bank_name VARCHAR,bank_code  VARCHAR,bank_user  VARCHAR," +
			 	"bank_zz_id VARCHAR,bank_zz_name VARCHAR,fzr_name  VARCHAR,fzr_id_card VARCHAR," +
			 	"fzr_phone VARCHAR,city_id  VARCHAR,city_name  VARCHAR," +
			 	"address  VARCHAR,tel  VARCHAR,protocol_img TEXT,video_img TEXT,shop_img VARCHAR )" ;
		
		 
		 // type and is_back are INTEGER columns; the same definition is repeated in upgrade steps
		 // 7 and 8 and has to be kept in step with them.
		 String create_letter_info_table_sql = "CREATE TABLE IF NOT EXISTS letter_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,save_id VARCHAR," +
			 	"create_date VARCHAR ,user_code VARCHAR,type  INTEGER,id_card_name VARCHAR ,id_card_sex VARCHAR," +
			 	"id_card_nation  VARCHAR,id_card_birthday VARCHAR,id_card_address  VARCHAR,id_card_code  VARCHAR," +
			 	"id_card_office  VARCHAR,id_card_date  VARCHAR," +
			 	"id_card_front_img  VARCHAR,id_card_back_img  VARCHAR," +
			 	"record_id  VARCHAR,is_back  INTEGER," +
			 	"del_book_list  TEXT,back_info  VARCHAR,book_list  TEXT )" ;

				// None of the tables declares a foreign key, so the order of these statements does
				// not matter; the helper runs onCreate inside a transaction, so if one statement
				// fails no table is kept and the version is not recorded.
				db.execSQL(create_person_table_sql);
				db.execSQL(create_id_card_table_sql);
				db.execSQL(create_work_info_table_sql);
				db.execSQL(create_dept_info_table_sql);
				db.execSQL(create_car_info_table_sql);
				db.execSQL(create_product_info_table_sql);
				db.execSQL(create_order_info_table_sql);
				db.execSQL(create_order_user_table_sql);
				db.execSQL(create_order_user_family_table_sql);
				db.execSQL(create_order_user_work_table_sql);
				db.execSQL(create_order_user_work_contacts_table_sql);
				db.execSQL(create_order_user_duty_table_sql);
				db.execSQL(create_order_user_driver_table_sql);
				db.execSQL(create_order_user_doc_table_sql);
				db.execSQL(create_apply_loan_doc_table_sql);
				db.execSQL(create_car_driving_table_sql);
				db.execSQL(create_pos_info_table_sql);
				db.execSQL(create_letter_info_table_sql);

		
	}

	/**
	 * 更新数据库
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Each version after oldVersion up to newVersion is applied in turn, so every step
		// runs once and in order. Versions 5 and 6 fall to default and change
		// nothing.
		for (int version = oldVersion + 1; version <= newVersion; version++) switch (version) {
		// Columns added to an existing table are appended and hold null in rows written before the
		// upgrade.
		case 2: {
			// SQLite rejects ADD for a column that already exists, so these statements rely on the
			// loop running each step only against a file exactly one version older.
			db.execSQL("alter table apply_loan_doc add image_9  TEXT ");
			db.execSQL("alter table apply_loan_doc add image_10  TEXT ");
			db.execSQL("alter table apply_loan_doc add image_11  TEXT ");
			db.execSQL("alter table apply_loan_doc add image_12  TEXT ");
		   }

		break;
		case 3: {
				 
				// IF NOT EXISTS keeps this step harmless when pos_info is already present.
				String create_pos_info_table_sql = "CREATE TABLE IF NOT EXISTS pos_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,uuid VARCHAR ," +
					 	"user_id VARCHAR,pos_full_name  VARCHAR,pos_type  VARCHAR,fr_name VARCHAR ," +
					 	"fr_phone VARCHAR,fr_id_card  VARCHAR,reg_date  VARCHAR,reg_money VARCHAR," +
					 	"reg_address  VARCHAR,bank_name VARCHAR,bank_code  VARCHAR,bank_user  VARCHAR," +
					 	"bank_zz_id VARCHAR,bank_zz_name VARCHAR,fzr_name  VARCHAR,fzr_id_card VARCHAR," +
					 	"fzr_phone VARCHAR,city_id  VARCHAR,city_name  VARCHAR," +
					 	"address  VARCHAR,tel  VARCHAR,protocol_img TEXT,video_img TEXT,shop_img VARCHAR )" ;
					db.execSQL(create_pos_info_table_sql);
		   }

			break;
		case 4: {
			// Example: upgrading from 3 to 8 runs this step first, then steps 7 and 8, leaving
			// apply_loan_doc with image_13 and image_14 and order_user_doc with phone, notes,
			// xyk_doc and home_doc.
			db.execSQL("alter table apply_loan_doc add image_13  TEXT ");
			db.execSQL("alter table apply_loan_doc add image_14  TEXT ");
		   }

		break;
		case 7: {
			
			 String create_letter_info_table_sql = "CREATE TABLE IF NOT EXISTS letter_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,save_id VARCHAR," +
					 	"create_date VARCHAR ,user_code VARCHAR,type  INTEGER,id_card_name VARCHAR ,id_card_sex VARCHAR," +
					 	"id_card_nation  VARCHAR,id_card_birthday VARCHAR,id_card_address  VARCHAR,id_card_code  VARCHAR," +
					 	"id_card_office  VARCHAR,id_card_date  VARCHAR," +
					 	"id_card_front_img  VARCHAR,id_card_back_img  VARCHAR," +
					 	"record_id  VARCHAR,is_back  INTEGER," +
					 	"del_book_list  TEXT,back_info  VARCHAR,book_list  TEXT )" ;
			// A file upgraded from version 6 or below gets letter_info from this step, while a new
			// install gets it from onCreate.
			db.execSQL(create_letter_info_table_sql);
			// phone and notes are added here for older files; onCreate already declares them for
			// new ones.
			db.execSQL("alter table order_user_doc add phone  VARCHAR ");
			db.execSQL("alter table order_user_doc add notes  VARCHAR ");
		 }

		break;
		// These are the steps applied when the upgrade reaches version 8.
		case 8:{
			// When step 7 has run, letter_info already exists and IF NOT EXISTS leaves it and its
			// rows untouched, so only the two new order_user_doc columns change the schema.
			String create_letter_info_table_sql = "CREATE TABLE IF NOT EXISTS letter_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,save_id VARCHAR," +
					 	"create_date VARCHAR ,user_code VARCHAR,type  INTEGER,id_card_name VARCHAR ,id_card_sex VARCHAR," +
					 	"id_card_nation  VARCHAR,id_card_birthday VARCHAR,id_card_address  VARCHAR,id_card_code  VARCHAR," +
					 	"id_card_office  VARCHAR,id_card_date  VARCHAR," +
					 	"id_card_front_img  VARCHAR,id_card_back_img  VARCHAR," +
					 	"record_id  VARCHAR,is_back  INTEGER," +
					 	"del_book_list  TEXT,back_info  VARCHAR,book_list  TEXT )" ;
			db.execSQL(create_letter_info_table_sql);
			db.execSQL("alter table order_user_doc add xyk_doc  VARCHAR ");
			db.execSQL("alter table order_user_doc add home_doc  VARCHAR ");
		   }
			break;
		default:
			break;
		}
	}
}
