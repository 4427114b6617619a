/*
 * Holds a mailing contact and converts it to and from org.json objects keyed username, mobile,
 * mail, address, zip, province and city. Accessor names differ from the keys: getRealName reads
 * username and getEmail reads mail, while the JSON and toString keep the stored names.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInformation implements Serializable{

	private static final long serialVersionUID = 3057553858811796514L;

	private String username;
	private String mobile;
	private String zip;
	private String address;
	private String mail;
	private String province;
	private String city;


	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRealName() {
		return username;
	}
	
	public void setRealName(String realName) {
		this.username = realName;
	}
	
	public String getMobile() {
		return mobile;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public String getZip() {
		return zip;
	}
	
	public void setZip(String zip) {
		this.zip = zip;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getEmail() {
		return mail;
	}
	
	public void setEmail(String email) {
		this.mail = email;
	}
	
	/**
	 * A missing key leaves its field null while the other fields are still read.
	 */
	public static ContactInformation fromJson(JSONObject json) {
		ContactInformation ci = null;
		try {
			ci = new ContactInformation();
			ci.username = json.has("username") ? json.getString("username") : null;
			ci.mobile = json.has("mobile") ? json.getString("mobile") : null;
			ci.mail = json.has("mail") ? json.getString("mail") : null;
			ci.address = json.has("address") ? json.getString("address") : null;
			ci.zip = json.has("zip") ? json.getString("zip") : null;
			ci.province = json.has("province") ? json.getString("province") : null;
			ci.city = json.has("city") ? json.getString("city") : null;
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ci;
	}
	
	/**
	 * org.json's put with a null value removes the key, so null fields are left out of the string
	 * rather than written as null, and fromJson on that string leaves such fields null.
	 */
	public String toJsonString() {
		JSONObject json = new JSONObject();
		try {
			json.put("username", username);
			json.put("mobile", mobile);
			json.put("mail", mail);
			json.put("address", address);
			json.put("zip", zip);
			json.put("province", province);
			json.put("city", city);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public ContactInformation() {
	}

	public ContactInformation(String username, String mobile, String zip, String address, String mail, String province, String city) {
		super();
		this.username = username;
		this.mobile = mobile;
		this.zip = zip;
		this.address = address;
		this.mail = mail;
		this.province = province;
		this.city = city;
	}

	/**
	 * Copies all seven fields from info through the setters; info must not be null.
	 */
	public void copyFrom(ContactInformation info) {
		this.setAddress(info.getAddress());
		this.setEmail(info.getEmail());
		this.setMobile(info.getMobile());
		this.setRealName(info.getRealName());
		this.setZip(info.getZip());
		this.setProvince(info.getProvince());
		this.setCity(info.getCity());
	}

	@Override
	public String toString() {
		return "ContactInformation [realName=" + username + ", mobile="
				+ mobile + ", zip=" + zip + ", address=" + address + ", email="
				+ mail+ ", province=" + province + ", city=" + city+"]";
	}



}
