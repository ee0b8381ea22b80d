/*
 * Dagger members injector for BaseActivity whose static methods each assign one dependency to one
 * field: a notification scheduler, device and user managers, app preferences, seek bar controls,
 * an account provider and a support manager. Each method stores the reference as given, so call
 * order does not matter and a null argument leaves the field null.
 */
package unnamed;

import dagger.MembersInjector;

public final class ComponentMembersInjector implements MembersInjector<BaseActivity> {
  public static void injectNotificationScheduler(BaseActivity instance, NotificationScheduler notificationScheduler) {
    instance.notificationScheduler = notificationScheduler;
  }

  public static void injectDeviceManager(BaseActivity instance, DatabaseDeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectUserManager(BaseActivity instance, DatabaseUserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPreferencesAppManager(BaseActivity instance, PreferencesAppManager preferencesAppManager) {
    instance.preferencesAppManager = preferencesAppManager;
  }

  /**
   * Writes to the field named seekableControls, not seekBarControls, so renaming either side must
   * keep the two in step.
   */
  public static void injectSeekBarControls(BaseActivity instance, SeekBarControls seekBarControls) {
    instance.seekableControls = seekBarControls;
  }

  public static void injectAccountProvider(BaseActivity instance, AccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }

  public static void injectZenDeskSupportManager(BaseActivity instance, ZenDeskSupportManager zendeskSupportManager) {
    instance.zendeskSupportManager = zendeskSupportManager;
  }
}
