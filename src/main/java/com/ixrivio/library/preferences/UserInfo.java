/*
 * Keeps a user's profile, school, location and menu data in one private SharedPreferences file,
 * mostly as setter and getter pairs keyed by fixed strings. Setters write through one long-lived
 * editor and commit at once, and scalar getters return 0 or an empty string when a key is absent.
 * Lists are stored as a count key plus one string key per index, and the matching getter rebuilds
 * them in order. The password setter keeps a salted PBKDF2 hash and its salt rather than the text.
 * Some setters share a key with another setter and overwrite each other; clearAll wipes the whole
 * file, while clear drops one entry.
 */
package com.ixrivio.library.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Instances built from any Context of the same app open the same named file, so values written
 * through one instance are visible through another.
 */
public class UserInfo {

	/**
	 * Every read and write goes to the file with this name, so changing it leaves values stored
	 * under the old name unreachable.
	 */
	public static final String MY_PREFERENCES = "GLRA prefrence";
	/**
	 * Kept after construction so clear() can reopen the file.
	 */
	private Context mContext;
	private SharedPreferences sharedpreferences;
	/**
	 * A single editor, created in the constructor, serves every setter; each setter commits right
	 * after its put, so nothing stays pending in it between calls.
	 */
	private SharedPreferences.Editor editor;

	public UserInfo(Context context) {
		mContext = context;
		// MODE_PRIVATE limits the file to this app.
		sharedpreferences = mContext.getSharedPreferences(MY_PREFERENCES,
                Context.MODE_PRIVATE);
		editor = sharedpreferences.edit();
	}

	/**
	 * The overloads pair writer and reader: the int version writes and the no-argument version
	 * returns the id, or 0 when none is set, so a stored 0 looks the same as no value.
	 */
	public void EmpId(int empid) {
		editor.putInt("empid", empid);
		// commit writes to disk on the calling thread before returning; its boolean result is not
		// checked here or in the other setters.
		editor.commit();
	}

	public int EmpId() {
		return sharedpreferences.getInt(("empid"), 0);
	}

	/**
	 * Stored under "accountid"; accountcode() reads the same key.
	 */
	public void setaccountcode(int accountcode) {
		editor.putInt("accountid", accountcode);
		editor.commit();
	}

	public int accountcode() {

		return sharedpreferences.getInt("accountid", 0);

	}

	/**
	 * Uses the key "user_name", which is separate from the "username" entry of setUsernmae and
	 * getusername.
	 */
	public void Username(String username) {
		editor.putString("user_name", username);
		editor.commit();
	}

	public String Username() {

		return sharedpreferences.getString("user_name", "");

	}

	/**
	 * "userid" is a different entry from "id" (setid) and "ID" (setUserIdimage).
	 */
	public void UserId(String userid) {
		editor.putString("userid", userid);
		editor.commit();
	}

	public String UserId() {

		return sharedpreferences.getString("userid", "");

	}
	public void Useremailid(String emailid) {
		editor.putString("user_emailid", emailid);
		editor.commit();
	}

	public String useremailid() {
		return sharedpreferences.getString("user_emailid", "");
	}
	public void setUserprofileimage(String image) {
		editor.putString("profile", image);
		editor.commit();
	}

	public String getUserprofileimage() {

		return sharedpreferences.getString("profile", "");

	}

	/**
	 * Keys are case-sensitive, so "ID" here does not collide with the "id" entry of setid.
	 */
	public void setUserIdimage(String image) {
		editor.putString("ID", image);
		editor.commit();
	}

	public String getUserIdimage() {

		return sharedpreferences.getString("ID", "");

	}
	public void Deviceid(String deviceid) {
		editor.putString("Deviceid", deviceid);
		editor.commit();
	}

	public String Deviceid() {

		return sharedpreferences.getString("Deviceid", "");

	}

	public void setidproofname(String name) {
		editor.putString("idprroof", name);
		editor.commit();
	}

	public String getidproofname() {

		return sharedpreferences.getString("idprroof", "");

	}
	// Keeps a salted PBKDF2 hash of the password, never the password itself.
	public void Userpass(String pass) {
		// A fresh 16-byte salt from SecureRandom on each call means the same password gives a
		// different stored hash every time it is set.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		try {
			// A 256-bit key length yields 32 bytes, which NO_WRAP Base64 turns into a 44-character
			// string with no line break; a null pass throws NullPointerException at toCharArray
			// before anything is written.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(pass.toCharArray(), salt, 10000, 256)).getEncoded();
			// The salt is committed by setsalt only after the hash is derived, so when derivation
			// throws, the previously stored salt stays as it was.
			setsalt(Base64.encodeToString(salt, Base64.NO_WRAP));
			editor.putString("user_pass", Base64.encodeToString(hash, Base64.NO_WRAP));
		} catch (GeneralSecurityException e) {
			// After a failure the hash entry is dropped and userpass returns an empty string.
			editor.remove("user_pass");
		}
		// Commits the hash or its removal; the salt went out in its own earlier commit.
		editor.commit();
	}

	/**
	 * Returns the Base64 hash, not the password; checking a candidate means decoding getSalt,
	 * deriving with the same algorithm, 10000 iterations and 256-bit length, and comparing the
	 * encoded result with this value.
	 */
	public String userpass() {

		return sharedpreferences.getString("user_pass", "");

	}

	public void Current_year(int current_year) {
		editor.putInt("Current_year", current_year);
		editor.commit();
	}

	public int Current_year() {

		return sharedpreferences.getInt("Current_year", 0);

	}

	/**
	 * Read back by getStudentid further down.
	 */
	public void setStudentId(int student_id) {
		editor.putInt("student_id", student_id);
		editor.commit();
	}

	/**
	 * getCompid and getcompid read the same "comp_id" key, and setCompid and setcompid both write
	 * it, so either spelling sees the other's value.
	 */
	public int getCompid() {
		return sharedpreferences.getInt("comp_id", 0);
	}

	public void setCompid(int id) {
		editor.putInt("comp_id", id);
		editor.commit();
	}

	/**
	 * Reads the "amt_id" entry written by setcoinamt.
	 */
	public int getcointamt() {
		return sharedpreferences.getInt("amt_id", 0);
	}

	public void setcoinamt(int amt) {
		editor.putInt("amt_id", amt);
		editor.commit();
	}


	/**
	 * Defaults to 0 when setbranchid has never been called.
	 */
	public int getbranchid() {
		return sharedpreferences.getInt("branch_id", 0);
	}

	public void setbranchid(int id) {
		editor.putInt("branch_id", id);
		editor.commit();
	}

	public int getcompid() {
		return sharedpreferences.getInt("comp_id", 0);
	}

	public void setcompid(int id) {
		editor.putInt("comp_id", id);
		editor.commit();
	}

	/**
	 * Stored as a string under "entry_id"; empty when unset.
	 */
	public String getleadentryid() {
		return sharedpreferences.getString("entry_id", "");
	}

	public void setleadentryid(String id) {
		editor.putString("entry_id", id);
		editor.commit();
	}

	public String getrefcode() {
		return sharedpreferences.getString("ref_code", "");
	}

	public void setrefcode(String code) {
		editor.putString("ref_code", code);
		editor.commit();
	}
/**
 * Reads "id_code", written by setidno.
 */
public String getidno() {
		return sharedpreferences.getString("id_code", "");
	}

	public void setidno(String id) {
		editor.putString("id_code", id);
		editor.commit();
	}

	public int getStudentid() {
		return sharedpreferences.getInt("student_id", 0);
	}

/**
 * The int overload writes the count under "count"; the no-argument overload reads it back, with 0
 * when absent.
 */
public void NOtificationcount(int count) {
		editor.putInt("count", count);
		editor.commit();
	}

	public int NOtificationcount() {

		return sharedpreferences.getInt("count", 0);

	}

	/**
	 * Writes "username", which getusername reads; Username() uses the separate "user_name" entry.
	 */
	public void setUsernmae(String name) {
		editor.putString("username", name);
		editor.commit();
	}

	public String getSpec() {
		return sharedpreferences.getString("Spec", "");
	}

	public void setSpec(String spec) {
		editor.putString("Spec", spec);
		editor.commit();
	}
	public String getItemname() {
		return sharedpreferences.getString("itemname", "");
	}

	public void setItemname(String itemname) {
		editor.putString("itemname", itemname);
		editor.commit();
	}

	public String getusername() {
		return sharedpreferences.getString("username", "");
	}

	/**
	 * The key "Studentnmae" is spelled the same way in getStudentname, so the two stay paired.
	 */
	public void setStudentnmae(String name) {
		editor.putString("Studentnmae", name);
		editor.commit();
	}

	public String getStudentname() {
		return sharedpreferences.getString("Studentnmae", "");
	}


	/**
	 * "email" is separate from the "user_emailid" entry used by Useremailid and useremailid.
	 */
	public void setemail(String email) {
		editor.putString("email", email);
		editor.commit();
	}
	public String getseatno() {
		return sharedpreferences.getString("seatno", "");
	}

	public void setseatno(String seatno) {
		editor.putString("seatno", seatno);
		editor.commit();
	}

	public String getlibname() {
		return sharedpreferences.getString("libname", "");
	}

	public void setlibname(String libname) {
		editor.putString("libname", libname);
		editor.commit();
	}


	public String getemail() {
		return sharedpreferences.getString("email", "");
	}
	/**
	 * String id under "Parentid"; empty when unset.
	 */
	public String getParentid() {
		return sharedpreferences.getString("Parentid", "");
	}

	public void setParentid(String parentid) {
		editor.putString("Parentid", parentid);
		editor.commit();
	}

	public String getid() {
		return sharedpreferences.getString("id", "");
	}

	public void setid(String id) {
		editor.putString("id", id);
		editor.commit();
	}

	/**
	 * Reads the "mid" entry set by setmid.
	 */
	public String getmid() {
		return sharedpreferences.getString("mid", "");
	}

	public void setmid(String mid) {
		editor.putString("mid", mid);
		editor.commit();
	}

	/**
	 * Stored under the key "schoolname", which getreason reads back.
	 */
	public void setreason( String reason) {
		editor.putString("schoolname", reason);
		editor.commit();
	}

	/**
	 * The key is "qul", matching setqual.
	 */
	public String getqual() {
		return sharedpreferences.getString("qul", "");
	}

	public void setqual(String qualification) {
		editor.putString("qul", qualification);
		editor.commit();
	}

	public String getreason() {
		return sharedpreferences.getString("schoolname", "");
	}

	// Every entry goes to the same key, so only the last one is kept.
	public void calanderattandance(ArrayList<String> list) {
		editor.putInt("calanderattandance_size", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.putString("calanderattandance", list.get(i));
		}
		editor.commit();
	}

	public String calanderattandance() {
		ArrayList<String> ala = new ArrayList<>();
		int size = sharedpreferences.getInt("Status_size", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("Status_" + i, null));
		}
		return sharedpreferences.getString("calanderattandance", "");
	}

	/**
	 * Returns the stored text as given; an empty string means setTeacher was never called.
	 */
	public String getTeacher() {
		return sharedpreferences.getString("isteacher", "");
	}

	public void setTeacher(String teacher) {
		editor.putString("isteacher", teacher);
		editor.commit();
	}

	public String getParent() {
		return sharedpreferences.getString("isparent", "");
	}

	public void setParent(String parent) {
		editor.putString("isparent", parent);
		editor.commit();
	}

	public void setuserType(String userType) {
		editor.putString("userType", userType);
		editor.commit();
	}

	/**
	 * Empty when setuserType has never been called.
	 */
	public String getuserType() {
		return sharedpreferences.getString("userType", "");
	}

	public void setmobileno(String mobileno) {
		editor.putString("mobileno", mobileno);
		editor.commit();
	}

	public String getmobileno() {
		return sharedpreferences.getString("mobileno", "");
	}


	/**
	 * Userpass calls this with the Base64 salt; a value written here replaces the salt paired with
	 * the stored hash.
	 */
	public void setsalt(String salt) {
		editor.putString("salt", salt);
		editor.commit();
	}

	public String getSalt() {
		return sharedpreferences.getString("salt", "");
	}


	/**
	 * Stored and returned as given under "apikey".
	 */
	public void setapikey(String apikey) {
		editor.putString("apikey", apikey);
		editor.commit();
	}

	public String getapikey() {
		return sharedpreferences.getString("apikey", "");
	}

	/**
	 * Returns whatever string setmCurrentCalandermonth last stored, with no date parsing.
	 */
	public String getmCurrentCalandermonth() {
		return sharedpreferences.getString("mCurrentCalandermonth", "");
	}

	public void setmCurrentCalandermonth(String date) {
		editor.putString("mCurrentCalandermonth", date);
		editor.commit();
	}

	/**
	 * String flag under "isadmin"; empty when unset.
	 */
	public String getAdmin() {
		return sharedpreferences.getString("isadmin", "");
	}

	public void setAdmin(String admin) {
		editor.putString("isadmin", admin);
		editor.commit();
	}

	/**
	 * The overloads write and read "NotificationTokenId"; the reader returns an empty string
	 * before a token is stored.
	 */
	public void NotificationTokenId(String tokenid) {
		editor.putString("NotificationTokenId", tokenid);
		editor.commit();
	}

	public String NotificationTokenId() {
		return sharedpreferences.getString("NotificationTokenId", "");
	}
	/**
	 * YearId, sectionid and SchoolID follow the same overload pattern: a String argument writes,
	 * no argument reads.
	 */
	public void YearId(String yearid) {
		editor.putString("YearId", yearid);
		editor.commit();
	}

	public String YearId() {
		return sharedpreferences.getString("YearId", "");
	}
	public void sectionid(String sectionid) {
		editor.putString("sectionid", sectionid);
		editor.commit();
	}

	public String sectionid() {
		return sharedpreferences.getString("sectionid", "");
	}

	public void SchoolID(String schoolid) {
		editor.putString("SchoolID", schoolid);
		editor.commit();
	}

	public String SchoolID() {
		return sharedpreferences.getString("SchoolID", "");
	}

	/**
	 * Kept as a string under "AttDate" with no date parsing.
	 */
	public void AttDate(String date) {
		editor.putString("AttDate", date);
		editor.commit();
	}

	public String AttDate() {
		return sharedpreferences.getString("AttDate", "");
	}

	/**
	 * The no-argument overload reads "examid"; the String overload below writes it.
	 */
	public String examtypeid() {
		return sharedpreferences.getString("examid", "");
	}
	public void examtypeid(String  type) {
		editor.putString("examid", type);
		editor.commit();
	}
	public String getfathername() {
		return sharedpreferences.getString("fathername", "");
	}

	public void setfathername(String str) {
		editor.putString("fathername", str);
		editor.commit();
	}

	/**
	 * Read back by getlogoutstate; empty when never set.
	 */
	public void setLogoutstate(String state) {
		editor.putString("islogout", state);
		editor.commit();
	}

	public String getlogoutstate() {
		return sharedpreferences.getString("islogout", "");
	}
	/**
	 * Stored under "schoollogo" and read by getSchoollogo.
	 */
	public void setSchoolLogo(String logo) {
		editor.putString("schoollogo", logo);
		editor.commit();
	}

	public String getSchoollogo() {
		return sharedpreferences.getString("schoollogo", "");
	}

	/**
	 * Same overload pattern on the "subjectid" key.
	 */
	public String subjectid() {
		return sharedpreferences.getString("subjectid", "");
	}
	public void subjectid(String  id) {
		editor.putString("subjectid", id);
		editor.commit();
	}
	/**
	 * "classname" holds the name, while classid and Classid use the separate "classid" key.
	 */
	public void setclassName(String name) {
		editor.putString("classname", name);
		editor.commit();
	}

	public String getclassName() {
		return sharedpreferences.getString("classname", "");
	}

	/**
	 * The name is stored under the key "section", separate from "sectionid".
	 */
	public void setsectionName(String name) {
		editor.putString("section", name);
		editor.commit();
	}

	public String getsectionName() {
		return sharedpreferences.getString("section", "");
	}

	/**
	 * Written here in lower case and read by Classid; both use "classid".
	 */
	public void classid(String  id) {
		editor.putString("classid", id);
		editor.commit();
	}
	public String Classid() {
		return sharedpreferences.getString("classid", "");
	}


	/**
	 * Kept as text; callers parse the number themselves.
	 */
	public void minmarkes(String  qty) {
		editor.putString("minmarkes", qty);
		editor.commit();
	}
	public String minmarkes() {
		return sharedpreferences.getString("minmarkes", "");
	}

	public void maxmarkes(String  max) {
		editor.putString("maxmarkes", max);
		editor.commit();
	}
	public String maxmarkes() {
		return sharedpreferences.getString("maxmarkes", "");
	}

	/**
	 * Stored as a string under "flagmaxmarkes".
	 */
	public void flagmaxmarkes(String  flag) {
		editor.putString("flagmaxmarkes", flag);
		editor.commit();
	}
	public String flagmaxmarkes() {
		return sharedpreferences.getString("flagmaxmarkes", "");
	}

	/**
	 * Stores the count under "Status_size" and each item under "Status_" plus its index, all in
	 * one commit; writing [a, b, c] and later [x] leaves a count of 1 and Status_0 = x, while
	 * Status_1 and Status_2 stay in the file unread. A null list throws at size() before any put.
	 */
	public void setMenu_item_list(ArrayList<String> list){
		editor.putInt("Status_size", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("Status_" + i);
			editor.putString("Status_" + i, list.get(i));
		}
		editor.commit();
	}

	/**
	 * Rebuilds the list in index order up to the stored count; with no count it returns an empty
	 * list, and a missing index entry comes back as null.
	 */
	public ArrayList<String> getMenu_item_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("Status_size", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("Status_" + i, null));
		}
		return ala;
	}

	/**
	 * The int count lives under "menu_name_list" itself and the items under "menu_name_list_" plus
	 * index; setitem_list writes the same keys.
	 */
	public void setMenu_name_list(ArrayList<String> list){
		editor.putInt("menu_name_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("menu_name_list_" + i);
			editor.putString("menu_name_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getMenu_name_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("menu_name_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("menu_name_list_" + i, null));
		}
		return ala;
	}

	public void set_menu_item_lbname(ArrayList<String> list){
		editor.putInt("menu_lib_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("menu_lib_list_" + i);
			editor.putString("menu_lib_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> get_menu_item_lbname(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("menu_lib_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("menu_lib_list_" + i, null));
		}
		return ala;
	}

	/**
	 * "menu_id_list" and the "nmenu_id_list" of setnewMenu_id_list are separate lists with
	 * separate counts.
	 */
	public void setMenu_id_list(ArrayList<String> list){
		editor.putInt("menu_id_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("menu_id_list_" + i);
			editor.putString("menu_id_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getMenu_id_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("menu_id_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("menu_id_list_" + i, null));
		}
		return ala;
	}

	public void setnewMenu_id_list(ArrayList<String> list){
		editor.putInt("nmenu_id_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("nmenu_id_list_" + i);
			editor.putString("nmenu_id_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getnewMenu_id_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("nmenu_id_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("nmenu_id_list_" + i, null));
		}
		return ala;
	}

	/**
	 * Same count-plus-index scheme, with "slider_list" as the base key.
	 */
	public void set_slider_list(ArrayList<String> list){
		editor.putInt("slider_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("slider_list_" + i);
			editor.putString("slider_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> get_slider_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("slider_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("slider_list_" + i, null));
		}
		return ala;
	}

	public void setMarkes_list(ArrayList<String> list){
		editor.putInt("Markes_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("Markes_list" + i);
			editor.putString("Markes_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getMarkes_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("Markes_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("Markes_list_" + i, null));
		}
		return ala;
	}

	/**
	 * Base key "slider_link_list"; its count is separate from the one under "slider_list".
	 */
	public void set_slider_link_list(ArrayList<String> list){
		editor.putInt("slider_link_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("slider_link_list_" + i);
			editor.putString("slider_link_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> get_slider_link_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("slider_link_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("slider_link_list_" + i, null));
		}
		return ala;
	}

	/**
	 * Base key "slider_link_avg" for both the count and the item prefix.
	 */
	public void set_slider_link_average(ArrayList<String> list){
		editor.putInt("slider_link_avg", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("slider_link_avg_" + i);
			editor.putString("slider_link_avg_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> get_slider_link_average(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("slider_link_avg", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("slider_link_avg_" + i, null));
		}
		return ala;
	}

	public void set_slider_link_per(ArrayList<String> list){
		editor.putInt("slider_link_per", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("slider_link_per_" + i);
			editor.putString("slider_link_per_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> get_slider_link_per(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("slider_link_per", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("slider_link_per_" + i, null));
		}
		return ala;
	}

	/**
	 * Each feed list here and below keeps its own count, so lists of different lengths can be
	 * stored side by side.
	 */
	public void setfeed_entrydate(ArrayList<String> list){
		editor.putInt("feed_entrydate", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("feed_entrydate_" + i);
			editor.putString("feed_entrydate_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getfeed_entrydate(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("feed_entrydate", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("feed_entrydate_" + i, null));
		}
		return ala;
	}
	public void setfeeds_heading(ArrayList<String> list){
		editor.putInt("feeds_heading", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("feeds_heading_" + i);
			editor.putString("feeds_heading_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getfeeds_heading(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("feeds_heading", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("feeds_heading_" + i, null));
		}
		return ala;
	}

	public void setfeeds_description(ArrayList<String> list){
		editor.putInt("feeds_description", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("feeds_description_" + i);
			editor.putString("feeds_description_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getfeeds_description(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("feeds_description", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("feeds_description_" + i, null));
		}
		return ala;
	}

	public void setfeedslogo(ArrayList<String> list){
		editor.putInt("feedslogo", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("feedslogo_" + i);
			editor.putString("feedslogo_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getfeedslogo(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("feedslogo", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("feedslogo_" + i, null));
		}
		return ala;
	}

	/**
	 * Writes the same count and item keys as setMenu_name_list, so the two setters replace each
	 * other's list and getitem_list returns the same values as getMenu_name_list.
	 */
	public void setitem_list(ArrayList<String> list){
		editor.putInt("menu_name_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("menu_name_list_" + i);
			editor.putString("menu_name_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> getitem_list(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();

		int size = sharedpreferences.getInt("menu_name_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("menu_name_list_" + i, null));
		}
		return ala;
	}
	/**
	 * Base key "slider_exp_list", separate from the other slider lists.
	 */
	public void set_expdate(ArrayList<String> list){
		editor.putInt("slider_exp_list", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("slider_exp_list_" + i);
			editor.putString("slider_exp_list_" + i, list.get(i));
		}
		editor.commit();
	}

	public ArrayList<String> get_expdate(){

		ArrayList<String> ala = new ArrayList<>();
		ala.clear();
		int size = sharedpreferences.getInt("slider_exp_list", 0);
		for (int i = 0; i < size; i++) {
			ala.add(sharedpreferences.getString("slider_exp_list_" + i, null));
		}
		return ala;
	}
	/**
	 * Stored under "latitude"; setlat keeps a separate value under "pos".
	 */
	public void setLatitude(String LAT) {
		editor.putString("latitude", LAT);
		editor.commit();
	}

	public String getLatitude() {
		return sharedpreferences.getString("latitude", "");
	}

	/**
	 * Written under "logitude", the key getLogitude reads; setlong uses the separate "lon" key.
	 */
	public void setLongitude(String longitude) {
		editor.putString("logitude", longitude);
		editor.commit();
	}

	public String getLogitude() {
		return sharedpreferences.getString("logitude", "");
	}

	/**
	 * Key "address1", read by getAddress.
	 */
	public void setaddress(String add) {
		editor.putString("address1", add);
		editor.commit();
	}
	public String getAddress() {
		return sharedpreferences.getString("address1", "");
	}

	/**
	 * Stores under "pos" and hands back its argument unchanged, so a call can sit inside an
	 * expression.
	 */
	public String setlat(String str_lat) {
		editor.putString("pos", str_lat);
		editor.commit();
		return str_lat;
	}

	/**
	 * Reads the "pos" entry written by setlat.
	 */
	public String getlat() {
		return sharedpreferences.getString("pos", "");
	}

	public String setlong(String str_lon) {
		editor.putString("lon", str_lon);
		editor.commit();
		return str_lon;
	}

	public String getlong() {
		return sharedpreferences.getString("lon", "");
	}

	/**
	 * Writes "st" and returns the value passed in.
	 */
	public String set_loc_status(String key) {
		editor.putString("st", key);
		editor.commit();
		return key;
	}


	/**
	 * Stored and returned as given under "dev_name".
	 */
	public void set_dev_name(String dev_name) {
		editor.putString("dev_name", dev_name);
		editor.commit();
	}

	public String get_dev_name() {
		return sharedpreferences.getString("dev_name", "");
	}

	/**
	 * Stores the value unchanged under "dev_code", and get_dev_password returns it as stored.
	 */
	public void set_dev_password(String dev_password) {
		editor.putString("dev_code", dev_password);
		editor.commit();
	}

	public String get_dev_password() {
		return sharedpreferences.getString("dev_code", "");
	}
	/**
	 * Drops every key in the file in one synchronous commit, including the password hash, salt and
	 * all list counts, so afterwards every getter returns its default: 0, an empty string or an
	 * empty list.
	 */
	public void clearAll() {
		editor.clear().commit();
	}

	// Removes only the stored "id" entry.
	public void clear() {
		// Reopens the same named file and replaces the shared editor, so setters called afterwards
		// write through this new editor.
		sharedpreferences = mContext.getSharedPreferences(MY_PREFERENCES,
				Context.MODE_PRIVATE);
		editor = sharedpreferences.edit();
		// apply updates the in-memory value at once but writes to disk in the background, unlike
		// the commit used by the setters, so the method returns before the file changes.
		editor.remove("id").apply();
	}
}
