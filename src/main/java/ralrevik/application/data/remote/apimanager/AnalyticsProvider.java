/*
 * A single analytics provider constant; getValue returns the integer code 2 kept in its
 * AnalyticsType field.
 */
package ralrevik.application.data.remote.apimanager;

public enum AnalyticsProvider {

    CleverTapAnalytics(2);

    final int AnalyticsType;

    AnalyticsProvider(int receving) {
        this.AnalyticsType = receving;
    }

    public int getValue(){
        return this.AnalyticsType;
    }
}
