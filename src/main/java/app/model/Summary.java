/*
 * Holds a title, subtitle and detail string filled through the nested Builder. Set values on a
 * Builder, then call build to copy them into a new Summary. Any field left unset on the builder
 * stays null in the summary.
 */
package app.model;

public class Summary {
    
    public String title;
    public String subtitle;
    public String detail;
    
    /**
     * Reads the three values once, so assigning them on the builder afterwards leaves this summary
     * unchanged.
     */
    public Summary(Builder builder) {
        title = builder.getTitle();
        subtitle = builder.getSubtitle();
        detail = builder.getDetail();
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getDetail() {
        return detail;
    }
    
    /**
     * Can be reused: each build call returns a separate Summary from the builder's current values.
     */
    public static class Builder {
        
        public String title;
        public String subtitle;
        public String detail;
        
        public Summary build() {
            return new Summary(this);
        }
        
        public String getSubtitle() {
            return subtitle;
        }
        
        public String getTitle() {
            return title;
        }
        
        public String getDetail() {
            return detail;
        }
        
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
        
        public void setTitle(String title) {
            this.title = title;
        }
        
        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
