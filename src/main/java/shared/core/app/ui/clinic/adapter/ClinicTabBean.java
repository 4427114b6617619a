package shared.core.app.ui.clinic.adapter;

/**
 * One tab of the clinic screen: its id, its title and its icon drawable.
 */
public class ClinicTabBean {
    public final int id;
    public final String title;
    public final int icon;

    public ClinicTabBean(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
