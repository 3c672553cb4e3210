/*
 * Holds one order's details as private string fields that Gson fills from the server's snake_case
 * keys through @SerializedName. Every field has a plain getter and setter. Amounts such as
 * receivable, paids, deposit and give_money stay strings, so callers must parse them before doing
 * arithmetic.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.annotations.SerializedName;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class OrderinfoBean extends BaseBean implements Serializable {

	/**
	 * The annotations tie each field to its JSON key, so renaming a Java field leaves
	 * serialization unchanged, while editing a key string breaks the mapping.
	 */
	@SerializedName("id")
	private String id;
	@SerializedName("c_id")
	private String cId;
	@SerializedName("t_id")
	private String tId;
	@SerializedName("number")
	private String number;
	@SerializedName("co_number")
	private String coNumber;
	@SerializedName("type")
	private String type;
	@SerializedName("receivable")
	private String receivable;
	/**
	 * The JSON key here is paids, plural, whereas OrderListBean reads paid.
	 */
	@SerializedName("paids")
	private String paids;
	@SerializedName("deposit")
	private String deposit;
	@SerializedName("uid")
	private String uid;
	@SerializedName("give_money")
	private String giveMoney;
	@SerializedName("kd_id")
	private String kdId;
	/**
	 * kd_id2 is a key separate from kd_id and fills its own field.
	 */
	@SerializedName("kd_id2")
	private String kdId2;
	@SerializedName("xs_id")
	private String xsId;
	@SerializedName("xs_xid")
	private String xsXid;
	@SerializedName("zx_xid")
	private String zxXid;

	public String getId() {
		return id;
	}

	/**
	 * Setters only replace the field; nothing validates, trims or converts the value.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getCId() {
		return cId;
	}

	public void setCId(String cId) {
		this.cId = cId;
	}

	public String getTId() {
		return tId;
	}

	public void setTId(String tId) {
		this.tId = tId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCoNumber() {
		return coNumber;
	}

	public void setCoNumber(String coNumber) {
		this.coNumber = coNumber;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getReceivable() {
		return receivable;
	}

	public void setReceivable(String receivable) {
		this.receivable = receivable;
	}

	public String getPaids() {
		return paids;
	}

	public void setPaids(String paids) {
		this.paids = paids;
	}

	/**
	 * 定金
	 * 
	 * @return deposit
	 */
	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getGiveMoney() {
		return giveMoney;
	}

	public void setGiveMoney(String giveMoney) {
		this.giveMoney = giveMoney;
	}

	public String getKdId() {
		return kdId;
	}

	public void setKdId(String kdId) {
		this.kdId = kdId;
	}

	public String getKdId2() {
		return kdId2;
	}

	public void setKdId2(String kdId2) {
		this.kdId2 = kdId2;
	}

	/**
	 * 销售
	 * 
	 * @return xsId
	 */
	public String getXsId() {
		return xsId;
	}

	public void setXsId(String xsId) {
		this.xsId = xsId;
	}

	/**
	 * 销售协助
	 * 
	 * @return xsXid
	 */
	public String getXsXid() {
		return xsXid;
	}

	public void setXsXid(String xsXid) {
		this.xsXid = xsXid;
	}

	public String getZxXid() {
		return zxXid;
	}

	public void setZxXid(String zxXid) {
		this.zxXid = zxXid;
	}
}
