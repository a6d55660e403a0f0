/*
 * Holds one record of string fields with a getter and a setter for each, plus a selection flag, an
 * image view reference and an image id. The class stores values only: no setter checks or parses
 * its input, so dates, amounts and seat counts stay as text. A record comes either from the empty
 * constructor followed by setters, or from the nine-argument constructor, which fills the contact
 * and plan fields and leaves the rest null.
 */
package com.ixrivio.library.search;

import android.widget.ImageView;

import java.io.Serializable;

public class LeadDetailModel implements Serializable {
    /**
     * Selection flag; it starts false and changes only through setChecked.
     */
    private boolean isChecked = false;
    String compname;
    String contactPerson;
    String followupdate;
    String lastFollowup;
    String compmobileno;
    /**
     * Of this group, only leadtype, emailid and leaddate are left for setters; the constructor
     * fills the other four.
     */
    String specefication,leadid,planno,plandate,leadtype,emailid,leaddate;
    /**
     * None of these are set by either constructor, so they stay null until their setters run.
     */
    String libraryfet,feeamt,totalseat,fetureid,available;
    /**
     * Also filled only through setters; the amounts are kept as strings, so any arithmetic needs
     * parsing by the caller.
     */
    String coinamount,disamount,featuredetails;
    /**
     * Holds a view reference, not image data; the getter returns the same object that was set.
     */
    ImageView img_feature;
    private String img;


    /**
     * An int, so it reads 0 until setImageId is called.
     */
    private int imageId;

    /**
     * Leaves every String field null, isChecked false and imageId 0.
     */
    public LeadDetailModel() {
    }

    /**
     * The mobile number comes first and the company name second, so swapping arguments silently
     * stores them in the wrong fields; the contact person, follow-up dates, lead id, specification
     * and plan fields follow in that order.
     */
    public LeadDetailModel(String compmobileno ,String compname ,String ContactPerson ,String Followupdate
            ,String LastFollowup ,String leadid,String specefication,String planno, String plandate) {
        this.compmobileno = compmobileno;
        this.compname = compname;
        this.contactPerson = ContactPerson;
        this.followupdate = Followupdate;
        this.lastFollowup = LastFollowup;
        this.leadid = leadid;
        this.specefication = specefication;
        this.planno = planno;
        this.plandate = plandate;
    }

    /**
     * Returns false unless setChecked(true) was the last call.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getFollowupdate() {
        return followupdate;
    }

    public void setFollowupdate(String followupdate) {
        this.followupdate = followupdate;
    }

    public String getLastFollowup() {
        return lastFollowup;
    }

    public void setLastFollowup(String lastFollowup) {
        this.lastFollowup = lastFollowup;
    }

    public String getCompmobileno() {
        return compmobileno;
    }

    public void setCompmobileno(String compmobileno) {
        this.compmobileno = compmobileno;
    }

    public String getLeadid() {
        return leadid;
    }

    public void setLeadid(String leadid) {
        this.leadid = leadid;
    }

    public String getSpecefication() {
        return specefication;
    }

    public void setSpecefication(String specefication) {
        this.specefication = specefication;
    }

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }

    public String getPlandate() {
        return plandate;
    }

    public void setPlandate(String plandate) {
        this.plandate = plandate;
    }

    public String getLeadtype() {
        return leadtype;
    }

    public void setLeadtype(String leadtype) {
        this.leadtype = leadtype;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getLeaddate() {
        return leaddate;
    }

    public void setLeaddate(String leaddate) {
        this.leaddate = leaddate;
    }

    public String getFetureid() {
        return fetureid;
    }

    public void setFetureid(String fetureid) {
        this.fetureid = fetureid;
    }

    public String getLibraryfet() {
        return libraryfet;
    }

    public void setLibraryfet(String libraryfet) {
        this.libraryfet = libraryfet;
    }

    public String getTotalseat() {
        return totalseat;
    }

    public void setTotalseat(String totalseat) {
        this.totalseat = totalseat;
    }

    public String getFeeamt() {
        return feeamt;
    }

    public void setFeeamt(String feeamt) {
        this.feeamt = feeamt;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getCoinamount() {
        return coinamount;
    }

    public void setCoinamount(String coinamount) {
        this.coinamount = coinamount;
    }

    public String getDisamount() {
        return disamount;
    }

    public void setDisamount(String disamount) {
        this.disamount = disamount;
    }

    public String getFeaturedetails() {
        return featuredetails;
    }

    public void setFeaturedetails(String featuredetails) {
        this.featuredetails = featuredetails;
    }

    /**
     * Returns the stored reference itself, so changes made through it affect the view held here.
     */
    public ImageView getImg_feature() {
        return img_feature;
    }

    public void setImg_feature(ImageView img_feature) {
        this.img_feature = img_feature;
    }

    // To get imageid
    public int getImageId()
    {
        return imageId;
    }
    // To set imageid
    public void setImageId(int imageId)
    {
        this.imageId = imageId;
    }

    public String getImg() {
        return img;
    }

    /**
     * Stores the string as given, including null or empty, with no check.
     */
    public void setImg(String img) {
        this.img = img;
    }
}
