/*
 * Plain holder for a user's profile and session values: name, email, avatar, nickname, phone,
 * address, token, country, city and an active flag. Each field has a getter and setter that read
 * or assign it directly with no checks, and the fields are also public. Strings start null and
 * active starts false until set.
 */
package app.model;

public class UserInfo {
    
    public String name;
    public String email;
    public String avatar;
    public String nickname;
    public String phone;
    public String address;
    public String token;
    public String country;
    public String city;
    public boolean active;
    
    public String getEmail() {
        return email;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getCity() {
        return city;
    }
    
    public String getAddress() {
        return address;
    }
    
    public String getNickname() {
        return nickname;
    }
    
    public String getToken() {
        return token;
    }
    
    public String getCountry() {
        return country;
    }
    
    public String getAvatar() {
        return avatar;
    }
    
    public String getName() {
        return name;
    }
    
    public boolean isActive() {
        return active;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public void setActive(boolean active) {
        this.active = active;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setCountry(String country) {
        this.country = country;
    }
    
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    
    public void setName(String name) {
        this.name = name;
    }
}
