/*
 * A plain holder for one order, with every value kept as a public string alongside matching get
 * and set methods. It does no parsing and no arithmetic, so amounts, tax, status and date are
 * stored exactly as given.
 */
package com.obdetec.terminator.gsmart.cart;

public class Order {
    public String id;
    public String cat_id;
    public String ad_id;
    public String user_id;
    public String o_u_id;
    /**
     * p_detail is a single string, so any per-product structure must already be encoded in it by
     * whoever sets it.
     */
    public String p_detail;
    /**
     * total_amt, tax_amt and final_amt are independent strings; nothing here checks that they
     * agree with one another or that they are numeric.
     */
    public String total_amt;
    public String tax;
    public String tax_amt;
    public String final_amt;
    public String billing_add;
    public String shipping_add;
    /**
     * status is free text; no value is checked or limited here.
     */
    public String status;
    /**
     * date is kept as text and never parsed, so its format is whatever the caller provides.
     */
    public String date;

    public String geto_u_id() { return o_u_id; }

    public void seto_u_id( String o_u_id) {this.o_u_id = o_u_id;}

    public String getid() {
        return id;
    }

    public void setid( String id) {this.id = id;}

    public String getcat_id() {
        return cat_id;
    }

    public void setcat_id( String cat_id) {this.cat_id = cat_id;}

    public String getad_id() {
        return ad_id;
    }

    public void setad_id( String ad_id) {
        this.ad_id = ad_id;
    }

    public String getuser_id() {
        return user_id;
    }


    public void setuser_id( String user_id) {
        this.user_id = user_id;
    }

    public String getp_detail() {
        return p_detail;
    }

    public void setp_detail( String p_detail) {
        this.p_detail = p_detail;
    }

    public String gettotal_amt() {
        return total_amt;
    }

    public void settotal_amt( String total_amt) {
        this.total_amt = total_amt;
    }

    public String gettax() {
        return tax;
    }

    public void settax( String tax) {
        this.tax = tax;
    }

    public String gettax_amt() {
        return tax_amt;
    }

    public void settax_amt( String tax_amt) {
        this.tax_amt = tax_amt;
    }

    public String getfinal_amt() {
        return final_amt;
    }

    public void setfinal_amt( String final_amt) {
        this.final_amt = final_amt;
    }

    public String getbilling_add() {
        return billing_add;
    }

    public void setbilling_add( String billing_add) {
        this.billing_add = billing_add;
    }

    public String getshipping_add() {
        return shipping_add;
    }

    public void setshipping_add( String shipping_add) {
        this.shipping_add = shipping_add;
    }

    public String getstatus() {
        return status;
    }

    public void setstatus( String status) {this.status = status;}

    public String getdate() {
        return date;
    }

    public void setdate( String date) {this.date = date;}
}
