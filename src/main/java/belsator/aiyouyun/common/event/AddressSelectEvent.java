/*
 * Carries a chosen address: its text, province, city, area, and latitude and longitude as strings.
 * Each field starts empty and is then set to the constructor's argument as given.
 */
package belsator.aiyouyun.common.event;

public class AddressSelectEvent {
    public String address = "";
    public String province = "";
    public String city = "";
    public String area = "";
    public String latitude = "";
    public String longitude = "";

    public AddressSelectEvent(String address, String province, String city, String area, String latitude, String longitude) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.area = area;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
