/*
 * Plain holder for a configuration record: an enabled flag plus host, path, key, secret, region
 * and zone strings, each with a matching getter and setter. The fields are also public, so they
 * can be read or written directly. Strings start null and enabled starts false until assigned.
 */
package app.model;

public class AppConfig {
    
    public boolean enabled;
    public String host;
    public String path;
    public String key;
    public String secret;
    public String region;
    public String zone;
    
    public String getKey() {
        return key;
    }
    
    public String getSecret() {
        return secret;
    }
    
    public String getHost() {
        return host;
    }
    
    public String getRegion() {
        return region;
    }
    
    public String getZone() {
        return zone;
    }
    
    public String getPath() {
        return path;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public void setSecret(String secret) {
        this.secret = secret;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public void setHost(String host) {
        this.host = host;
    }
    
    public void setRegion(String region) {
        this.region = region;
    }
    
    public void setZone(String zone) {
        this.zone = zone;
    }
    
    public void setPath(String path) {
        this.path = path;
    }
}
