/*
 * Holds a library's name, id and coin value as strings. The adapters display the name and pass the
 * id on as "lid".
 */
package com.ixrivio.library.search;

public class Search_model {
    String libname;
    String libid,libcoin;

    public String getLibname() {
        return libname;
    }

    public void setLibname(String libname) {
        this.libname = libname;
    }

    public String getLibid() {
        return libid;
    }

    public void setLibid(String libid) {
        this.libid = libid;
    }

    public String getLibcoin() {
        return libcoin;
    }

    public void setLibcoin(String libcoin) {
        this.libcoin = libcoin;
    }
}
