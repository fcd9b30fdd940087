/*
 * Holds one server reply as Gson maps it from JSON: status fields, a nested data object, lists
 * under package_data, adid, dev_data, app_center and home, and a native_add object. Each
 * @SerializedName fixes the JSON key, so Java fields and accessors can be renamed without changing
 * what is read. A key missing from the reply leaves its field null, and this includes the lists.
 * The accessors only read or replace fields and do no checking.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppsAdListDataResponse implements Serializable {

    /**
     * This fixed id keeps earlier serialized instances readable after compatible changes to the
     * class are recompiled.
     */
    private static final long serialVersionUID = -8357791678632738379L;

    @SerializedName("data")
    @Expose
    private AppsListDataModel data;
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("ServerTime")
    @Expose
    private String serverTime;
    @SerializedName("package_data")
    @Expose
    private ArrayList<PackageNameImageClass> package_data = null;
    @SerializedName("adid")
    @Expose
    private ArrayList<AdsDataModelClass> adid = null;
    @SerializedName("dev_data")
    @Expose
    private ArrayList<DevloModel> dev_data = null;
    @SerializedName("app_center")
    @Expose
    private ArrayList<AppCenter> appCenter = null;
    @SerializedName("home")
    @Expose
    private ArrayList<Home> home = null;

    @SerializedName("native_add")
    @Expose
    private NativeAdd nativeAdd;

    public AppsListDataModel getData() {
        return data;
    }

    public void setData(AppsListDataModel data) {
        this.data = data;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * The accessor names differ from the field and from the JSON key package_data, so search by
     * the key when tracing where this list is filled.
     */
    public ArrayList<PackageNameImageClass> getPackageData() {
        return package_data;
    }

    public void setPackageData(ArrayList<PackageNameImageClass> package_data) {
        this.package_data = package_data;
    }

    public ArrayList<AdsDataModelClass> getAdid() {
        return adid;
    }

    public void setAdid(ArrayList<AdsDataModelClass> adid) {
        this.adid = adid;
    }

    public ArrayList<DevloModel> getDev_data() {
        return dev_data;
    }

    public void setDev_data(ArrayList<DevloModel> dev_data) {
        this.dev_data = dev_data;
    }

    public ArrayList<Home> getHome() {
        return home;
    }

    public void setHome(ArrayList<Home> home) {
        this.home = home;
    }

    public ArrayList<AppCenter> getAppCenter() {
        return appCenter;
    }

    public void setAppCenter(ArrayList<AppCenter> appCenter) {
        this.appCenter = appCenter;
    }

    public NativeAdd getNativeAdd() {
        return nativeAdd;
    }

    public void setNativeAdd(NativeAdd nativeAdd) {
        this.nativeAdd = nativeAdd;
    }
}
