package com.ixrivio.library.transaction;

/**
 * One row of the transaction list: its id, the amount credited and its date.
 */
public class Wallet_model {
    /**
     * Every value is kept as the string parsed from the service, so no amount is numeric.
     */
    String tranid, cr, flag, trans_date;

    public String getTranid() {
        return tranid;
    }

    public void setTranid(String tranid) {
        this.tranid = tranid;
    }

    /**
     * This is the credited amount that TrackViewListAdapter shows as text.
     */
    public String getCr() {
        return cr;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }
}
