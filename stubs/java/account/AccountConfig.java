// Stand-in for the Xiaomi account SDK's AccountConfig: the account environment flags the app sets.
package account;

public class AccountConfig {
    public static boolean isTest;
    public static boolean usePreview;
    public static AccountConfig instance;
}
