/*
 * Static pass-throughs to AppConfig: the five getters each return the matching AppConfig value,
 * and registerListener hands the String callback to AppConfig unchanged, so no state is kept here.
 */
package unnamed;

public class StringAccessor {

    public static String getFirstValue() {
        return AppConfig.getFirstValue();
    }

    public static String getThirdValue() {
        return AppConfig.getThirdValue();
    }

    public static String getFourthValue() {
        return AppConfig.getFourthValue();
    }

    public static String getSecondValue() {
        return AppConfig.getSecondValue();
    }

    public static String getFifthValue() {
        return AppConfig.getFifthValue();
    }

    public static void registerListener(Callback<String> listener) {
        AppConfig.registerListener(listener);
    }
}
