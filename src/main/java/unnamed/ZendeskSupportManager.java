/*
 * Prepares a Zendesk support session for the stored account and opens its request list screen.
 * init checks the user's name and email, sets them as an anonymous Zendesk identity, then on an IO
 * thread rebuilds the custom field map from app, phone and account data and looks up the account's
 * device, whose firmware and serial number InitObserver adds on the main thread. Both request-list
 * methods turn that map into ticket-form fields, and startRequestListActivity also tags the ticket
 * with the device model's support tag when one is found. Only one Rx subscription is held at a
 * time: each new one disposes the one it replaces.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.MaybeObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.ZendeskCustomFields;
import com.zendesk.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zendesk.configurations.Configuration;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;
import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;
import zendesk.support.requestlist.RequestListActivity;

public class ZendeskSupportManager {

  /**
   * Log tag shared with InitObserver through getTag.
   */
  public static final String TAG = "eu9";

  /**
   * Cleared by init, replaced on the IO thread during init, extended by InitObserver on the main
   * thread, and read by buildCustomFields when a request screen opens.
   */
  public Map<ZendeskCustomFields, String> customFields = new HashMap<>();

  /**
   * Latest pending lookup from init or startRequestListActivity; dispose cancels it.
   */
  public Disposable subscription;

  /**
   * Set by the first getInstance call and never reset here.
   */
  public static ZendeskSupportManager instance;

  public DatabaseUserManager userManager;

  public AccountProvider preferencesManager;

  public DatabaseDeviceManager deviceManager;

  public ZendeskSupportManager(@NonNull DatabaseUserManager userManager, @NonNull AccountProvider preferencesManager, @NonNull DatabaseDeviceManager deviceManager) {
    this.userManager = userManager;
    this.preferencesManager = preferencesManager;
    this.deviceManager = deviceManager;
  }

  /**
   * These static accessors let InitObserver read and replace this manager's map and subscription.
   */
  public static Map<ZendeskCustomFields, String> getCustomFields(ZendeskSupportManager manager) {
    return manager.customFields;
  }

  public static Disposable getSubscription(ZendeskSupportManager manager) {
    return manager.subscription;
  }

  public static void setSubscription(ZendeskSupportManager manager, Disposable subscription) {
    manager.subscription = subscription;
  }

  public static void disposeWith(ZendeskSupportManager manager, Disposable subscription) {
    manager.disposeIfActive(subscription);
  }

  public static List<CustomField> getCustomFieldList(ZendeskSupportManager manager) {
    return manager.buildCustomFields();
  }

  public static void showRequestList(ZendeskSupportManager manager, Context context) {
    manager.openRequestList(context);
  }

  public static String getTag() {
    return TAG;
  }

  /**
   * Only the first call creates the manager; later calls return it and ignore their arguments,
   * even if they differ.
   */
  public static ZendeskSupportManager getInstance(@NonNull DatabaseUserManager userManager, @NonNull AccountProvider preferencesManager, @NonNull DatabaseDeviceManager deviceManager) {
    if (instance == null) {
      instance = new ZendeskSupportManager(userManager, preferencesManager, deviceManager);
    }
    return instance;
  }

  /**
   * A null or already disposed subscription is left alone, so calling this repeatedly is harmless.
   */
  public final void disposeIfActive(@Nullable Disposable subscription) {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  /**
   * Each map entry becomes a CustomField keyed by the enum's field id; the list follows HashMap
   * iteration order, and a null or empty map gives an empty list.
   */
  @NonNull
  public final List<CustomField> buildCustomFields() {
    List<CustomField> fields = new ArrayList<>();
    if (this.customFields != null && !this.customFields.isEmpty()) {
      for (ZendeskCustomFields field : this.customFields.keySet()) {
        fields.add(new CustomField(field.getFieldId(), this.customFields.get(field)));
      }
    }
    return fields;
  }

  /**
   * Walks every ZendeskCustomFields constant but fills only those with a case below, so constants
   * such as FORM_ID and the main device fields stay absent from the result.
   */
  @NonNull
  public final Map<ZendeskCustomFields, String> collectCustomFields(@NonNull final Context context) {
    Map<ZendeskCustomFields, String> fields = new HashMap<>();
    for (ZendeskCustomFields field : ZendeskCustomFields.values()) {
      switch (field) {
        case APP_NAME:
          fields.put(field, context.getString(R.string.app_label_decathlon));
          break;
        case APP_VERSION:
          // A fixed string, not read from the installed package.
          fields.put(field, "1.45.5");
          break;
        case MOBILE_OS:
          fields.put(field, "Android");
          break;
        case MOBILE_OS_VERSION:
          // A release of "13" gives "android_13".
          fields.put(field, "android_" + Build.VERSION.RELEASE);
          break;
        case MOBILE_BRAND:
          fields.put(field, Build.BRAND);
          break;
        case MOBILE_MODEL:
          fields.put(field, Build.MODEL);
          break;
        case ACCOUNT_ADDRESS:
          // init overwrites this entry right after with the account id.
          fields.put(field, preferencesManager.getKey());
          break;
      }
    }
    return fields;
  }

  /**
   * Deferred: init runs only when the Completable is subscribed, on the subscriber's scheduler,
   * and its IllegalArgumentException arrives as onError.
   */
  public Completable initAsync(final Context context) {
    return Completable.fromAction(() -> init(context));
  }

  public final void init(final Context context) {
    Logger.setLoggable(true);

    // Clearing before the identity checks leaves the map empty if a check below throws.
    customFields.clear();

    DatabaseUserInfo identity = userManager.getUserInfo(preferencesManager.getAccountId());
    // Mandatory fields are :
    // Email
    // FirstName
    // LastName
    if (identity == null) {
      // A user with a null first name gets "firstName" in the message; otherwise the last name is
      // the null one, giving "Bad identity, lastName is null".
      throw new IllegalArgumentException("Identity missing");
    }
    if (identity.getFirstName() == null || identity.getLastName() == null) {
      throw new IllegalArgumentException("Bad identity, " + (identity.getFirstName() == null ? "firstName" : "lastName") + " is null");
    }
    if (identity.getEmail() == null) {
      throw new IllegalArgumentException("Email field is null");
    }
    // A first name "Ana" and last name "Lee" give the name identifier "Ana Lee".
    String niceName = identity.getFirstName() + " " + identity.getLastName();
    String niceEmail = identity.getEmail();
    Identity iden = new AnonymousIdentity.Builder()
        .withNameIdentifier(niceName)
        .withEmailIdentifier(niceEmail)
        .build();
    // The identity is set synchronously, before any custom fields are collected.
    Zendesk.INSTANCE.setIdentity(iden);

    // andThen starts the device lookup only after the emitter completes, so InitObserver's
    // firmware and serial entries land in the freshly collected map rather than being lost when it
    // is replaced. subscribeOn moves both steps to the IO scheduler, and observeOn delivers the
    // result to InitObserver on the main thread.
    Completable.create(emitter -> {
      customFields = collectCustomFields(context);
      customFields.put(ZendeskCustomFields.ACCOUNT_ADDRESS, preferencesManager.getAccountId());
      emitter.onComplete();
    })
        .andThen(deviceManager.getDeviceSdk(preferencesManager.getAccountId()))
        .map(DeviceEntityMapper.COMPANION::toSdk)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new InitObserver(this));
  }

  /**
   * Cancels the stored lookup but keeps the reference, which disposeIfActive later skips as
   * already disposed.
   */
  public void dispose() {
    disposeIfActive(subscription);
  }

  /**
   * Opens the request list with the current custom fields and no device tag;
   * startRequestListActivity falls back to it when the device lookup fails or finds nothing.
   */
  public final void openRequestList(@NonNull final Context context) {
    Configuration requestConfiguration = RequestActivity.builder()
        .withTicketForm(ZendeskCustomFields.FORM_ID.getFieldId(), buildCustomFields())
        .config();
    RequestListActivity.builder().show(context, requestConfiguration);
  }

  /**
   * Looks up the device again so the ticket can carry the device model's support tag; a success,
   * an error or an empty result each show the request list once.
   */
  public void startRequestListActivity(@NonNull final Context context) {
    deviceManager.getDeviceSdk(preferencesManager.getAccountId())
        .map(DeviceEntityMapper.COMPANION::toSdk)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MaybeObserver<UserDeviceSdk>() {
          @Override
          public void onSubscribe(Disposable disposable) {
            // Replacing the stored subscription also cancels an init lookup still pending, whose
            // device fields are then never added.
            disposeIfActive(subscription);
            subscription = disposable;
          }

          @Override
          public void onSuccess(UserDeviceSdk userDevice) {
            String deviceModel = null;
            // The tag is used only when the model string maps to a known device config; otherwise
            // the ticket has no tag.
            if (userDevice != null && ConfigDeviceModel.fromModel(context, userDevice.getDeviceModelStr()) != null) {
              deviceModel = ConfigDeviceModel.fromModel(context, userDevice.getDeviceModelStr()).getSupportTag();
            }
            RequestConfiguration.Builder configBuilder = RequestActivity.builder()
                .withTicketForm(ZendeskCustomFields.FORM_ID.getFieldId(), buildCustomFields());
            if (deviceModel != null) {
              configBuilder.withTags(deviceModel);
            }
            RequestListActivity.builder().show(context, configBuilder.config());
          }

          @Override
          public void onError(Throwable throwable) {
            com.torrodex.decathlonconnect.log.Logger.logThrowable(TAG, "startRequestListActivity().onError() ", throwable);
            openRequestList(context);
          }

          @Override
          public void onComplete() {
            com.torrodex.decathlonconnect.log.Logger.debug(TAG, "startRequestListActivity().onComplete()");
            openRequestList(context);
          }
        });
  }
}
