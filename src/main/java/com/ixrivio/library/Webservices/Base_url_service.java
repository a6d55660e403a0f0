/*
 * Holds the app's web-service addresses: a set of base service addresses followed by many method
 * suffixes. Each suffix starts with a slash, so joining a base such as BaseUrl with a suffix such
 * as w_login would give that service's login method address. All fields are public static and not
 * final, so any class can read them or reassign them at run time, and a reassigned value is seen
 * by every later reader. Several names share one value.
 */
package com.ixrivio.library.Webservices;

public class Base_url_service {
   /**
    * These four bases point at one host's ERP services; each ends at a service file, so the method
    * suffixes below attach directly after them.
    */
   public static String Erp_path = "https://203.0.113.20/onlineerpwebservice/erpnew.asmx";
    public static String Erp_Shiksha = "https://203.0.113.20/SchoolWebService/SchoolWebService.asmx";
    public static String Erp_Acme = "https://203.0.113.20/clientwebservice/erpnew.asmx";
    public static String Toppers_Library = "https://203.0.113.20/onlineerpwebservice/Library.asmx";
    /**
     * These bases point at a second host's app services, split by purpose: complaints, downloads,
     * chat and uploads.
     */
    public static String BaseUrl_path = "https://203.0.113.10/AppWebService/complain.asmx";
   public static String BaseUrl = "https://203.0.113.10/AppWebService/Download.asmx";
    public static String BaseUrlChat = "https://203.0.113.10/AppWebService/chatservice.asmx";
    public static String BaseUrlupload = "https://203.0.113.10/AppWebService/upload.asmx";
    /**
     * Same service path as BaseUrl but on the ERP host; tesingUrl holds this same value.
     */
    public static String BaseUrlOld = "https://203.0.113.20/AppWebService/Download.asmx";
    /**
     * From here on each value is a bare method path; which base it belongs to is decided where the
     * two are joined.
     */
    public static String w_login = "/login";
    public static String registration = "/TeacherRegistration";
    public static String w_FillMenu = "/FillMenu";
    public static String w_Verifiedotp = "/Verifiedotp";
    public static String w_FillDashBoard = "/FillDashBoard";
    public static String DashBoard = "/Dashboard";
    public static String w_libfeature = "/Libraryfeature";
    public static String w_LibraryRegistration = "/LibraryRegistration";
    public static String w_miscActivity = "/miscActivity";
    public static String w_Performancesummary ="/Performancesummary";
    public static String w_PerformanceDetails="/PerformanceDetails";
    public static String w_noticedetails="/noticedetails";
    public static String w_getattandance_details = "/attendancestatus";
    public static String w_summarrydetails = "/summarrydetails";
    public static String w_getfeecollection = "/getfeecollection";
    public static String w_feepaid="/feepaid";
    public static String w_feeCalculation="/feeCalculation";
    public static String wclasses = "/getClass";
    public static String wsubject = "/getSubject";
    public static String wgetstudentlist = "/getresult";
    public static String wmaxminmarkes = "/getmarksentry";
        public static String wmarkesfor = "/getMarksfor";
    public static String wuploadexam = "/Insertexam";
    public static String w_getidproof="/Idproof";
//transportation
    public static String wgetmode = "/getMode";
    /**
     * Same value as w_login, so either name yields the same address when joined to the same base.
     */
    public static String wuserLogin_new = "/login";
    public static String wgetroute="/getRoute";
    public static String wgetstopage="/getstop";
    public static String wgetvehicleno="/getvehicalno";
    public static String wgetsudentfortransport="/getsudentfortransport";
    public static String wuploadattandance ="/InsertStudentTransportAttendance";

    public static String wgetminimax="/getminmaxmarks";

    public static String w_devicelist="/devicelist";
    public static String w_purchasedevice="/purchasedevice";
    public static  String wdeviceregistration="/deviceregistration";

    public static String wuserLogin="/displayuserdetails";

    public static String wappregister="/Insertmobileappregistration";

    /*homework*/
    public static String w_uploadhomeworkdata="/uploadhomeworkdata.asmx/TeacherWork";
    public static String wuploadhomework="/TeacherWork";
    public static String w_newsdetails="/newsdetails";
    public static String wload_send_teacherhomwork="/homeworkdetails";
    public static String wSendnotificaton="/sendnotify";





    public static String wchekdeviceregistration="/chekdeviceregistration";
    public static String w_todayattandance="/todayattendance";
    public static  String getsession="/getsession";
    public static String wgetSubject="/getsubjecthomework";

    public static String wFeesdefaltures="/getdefaulterResult";
    public static String wWebdefaltureProcess="/getdefaulterProcess";

    public static String wdispaystudentdetails="/displaystudentdetails";

    public static String wmatchotp="/matchotp";
    public static String wresendOTP="/resendotp";
    public static String wuploadtransportattance_new ="/getsudentfortransportwithoutstop";
    public static String w_todaytransaction="/todaytransaction";
    public static String wverifyuser="/Serachuser";
//Marketing

    public static  String Gallery="/Fillevent";
    public static  String EventGallery="/Fillpicture";

    public static  String ItemNameDropdown="/ItemNameDropdown";
    public static  String wsections="/getSection";
    public static  String listItem="/ItemNameFill";
    public static  String RequestByDropdown="/RequestByDropdown";
    public static  String w_Libraryname="/Libraryname";
    public static  String veryfymobile="/veryfymobile";
    /**
     * sendattendance and wAttandanceupload hold the identical path, so changing one at run time
     * does not change the other.
     */
    public static  String sendattendance="/InsertStudentAttendance";
    public static  String wAttandanceupload="/InsertStudentAttendance";
    public static  String studentAtandance="/studentAtandance";
    public static  String pendingTaskFill="/pendingTaskFill";

   public static  String classdropdownbind="/classdropdownbind";
    public static  String subjectdropdownbind="/subjectdropdownbind";
    public static  String getperiod="/getperiod";
    public static  String getexam="/getexam";
    public static  String getmonthlist="/getmonthlist";
    public static  String filldetails="/filldetails";

    public static String LeadStatusDropdown = "/LeadStatusDropdown";
    public static String LeadPurposeDropdown="/LeadPurposeDropdown";
    public static String CompanyName="/CompanyName";

  public static String LeadEntry="/LeadEntry";
    public static String LeadEntryDetails="/LeadEntryDetails";
  public static String LeadEntryDirect="/LeadEntryDirect";
public  static String LeadEntryDetailsbyfilter="/LeadEntryDetailsbyfilter";



   // ------------------------------******call method for hit erp*****-----------------------------
   public static String account_code="/CompanyNamefororder";
    public static String ItemNameFillWithCode = "/ItemNameFillWithCode";
    public static String InsertOrderNew = "/InsertOrderNew";
    public static String Unit = "/Unit";
    public static String FinancialYear = "/FinancialYear";
    public static String paymentdetail = "/paymentdetail";
    public static String FollowLeadCompanyDetailsFill = "/FollowLeadCompanyDetailsFill";
    public static String LeadExecutiveDropdown = "/FollowLeadExecutiveDropdown";
    public static String LeadFollowUpInsert = "/LeadFollowUpInsert";
    /**
     * Differs from w_Verifiedotp only in letter case, so the two resolve to distinct paths
     * wherever the service treats method names case-sensitively.
     */
    public static String matchotps = "/VerifiedOTP";
    public static String create_profile = "/create_profile";
    public static String comp_details = "/searchcompanydetail";
    public static String addcontact = "/addcontact";
    public static String leave_details = "/leavedetails";
    public static String LeadItemDetails = "/LeadItemDetails";
    public static String Followhistory = "/Followhistory";
    public static String visitInsertFollowUp = "/visitInsertFollowUp";
    public static String Profileupdate = "/Profileupdate";
    public static String StudentConfirmeddetails = "/StudentConfirmeddetails";
    public static String StudentContacteddetails = "/StudentContacteddetails";
    public static String ConfirmedStudent = "/ConfirmedStudent";
    public static String ContactedStudent = "/ContactedStudent";
    public static String StudentEnquirydetails = "/StudentEnquirydetails";
    public static String TaskFollowUpinsert = "/TaskFollowUpinsert";
    public static String resetpassword = "/resetpassword";
    public static String Ordernewitems = "/Ordernewitems";
    public static String OrdernewitemsDetails = "/OrdernewitemsDetails";
    public static String Insertleave = "/Insertleave";
    public static String TaskclientReferenceFill="/TaskclientReferenceFill";
    public static String TaskstatusFill="/TaskstatusFill";
    public static String TaskHistoryFill="/TaskHistoryFill";
    public static String TaskAssignment="/TaskAssignment";
    public static String ForgotPassword="/ForgotPassword";
    public static String insertchat = "/insertmychat";
    public static String showchat = "/showchat";
    public static String viewchatdetails="/viewchatdetails";
    public static String wallethistory="/wallethistory";
    public static String w_incidentdetail="/incidentdetail";
    public static String showcomplain="/showcomplain";
    public static String OrdernewDirect="/OrdernewDirect";
    public static String  indentforDropdown="/indentforDropdown";
    public static String CreateIndent = "/CreateIndent";
    /**
     * Field name and path differ here too; the path is the one sent.
     */
    public static String tutorbyfilter = "/StudentEnquiryFilter";
    public static String visitdetails = "/visitdetails";

    public static String visitHistoryFill = "/visitHistoryFill";
    public static String visitStatusDropdown = "/visitstatusFill";

    /**
     * These two hold full addresses on the ERP host rather than suffixes, mirroring BaseUrlOld and
     * an upload service on that host.
     */
    public static String tesingUrl="https://203.0.113.20/AppWebService/Download.asmx";
    public static String tesinguploadUrl="https://203.0.113.20/AppWebService/upload.asmx";
    public static  String feeCalculationnew="/feeCalculationnew";
    /**
     * Differs from wresendOTP only in letter case.
     */
    public static  String resendotp="/ResendOTP";

    public static  String planname="/planname";
    public static String Deleteworksheet="/deleteworksheet";
    public static String checkbalance="/checkbalance";
    public static String accoundetail="/accoundetail";

    public static String branchdetail="/branchdetail";
    public static String companydetail="/companydetail";

    /**
     * Path shares its start with wuserLogin's path but is a separate method.
     */
    public  static  String wusertype_change="/displayuserdetailsfor";
/**
 * Last of the suffixes; like the rest it takes effect only once appended to one of the base
 * addresses above.
 */
public static String Libraryplan="/Libraryplan";


}
