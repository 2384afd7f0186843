/*
 * Static helpers for an Android client: argument checks, plane-geometry math, a LiveData merger,
 * builders that turn a content URI into a CloudFile record, a mapping from API response codes to
 * exception objects, a converter from view definitions to their server form, and checks on roles
 * and subscriptions. The methods do not call one another, apart from maxCornerDistance using
 * distance and isClientSubscriptionActive using isActiveStatus. They keep no state of their own.
 * The CloudFile builders, buildScheduleActionData and the role check read the current app, client,
 * user and UI schema map from AppDataCache, so their results depend on what has been cached there
 * before the call.
 */
package app.base;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.model.App;
import com.caltedor.android.model.BaseApiResponse;
import com.caltedor.android.model.Client;
import com.caltedor.android.model.ClientRequestException;
import com.caltedor.android.model.ClientViewModel;
import com.caltedor.android.model.CloudFile;
import com.caltedor.android.model.DynamicFullMenuItem;
import com.caltedor.android.model.DynamicMenuItem;
import com.caltedor.android.model.NetworkException;
import com.caltedor.android.model.RecordViewItem;
import com.caltedor.android.model.Records;
import com.caltedor.android.model.Role;
import com.caltedor.android.model.ScheduleActionData;
import com.caltedor.android.model.Subscription;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.model.User;
import com.caltedor.android.model.UserViewModel;
import com.caltedor.android.model.exceptions.ApiServerException;
import com.caltedor.android.model.exceptions.ClientNameAlreadyUsed;
import com.caltedor.android.model.exceptions.DataException;
import com.caltedor.android.model.exceptions.DefaultUserException;
import com.caltedor.android.model.exceptions.NotFoundException;
import com.caltedor.android.model.exceptions.SubscriptionException;
import com.caltedor.android.model.exceptions.TemplateException;
import com.caltedor.android.model.exceptions.UserException;
import com.caltedor.android.model.formview.FormViewType;
import com.caltedor.android.model.formview.SortDefinition;
import com.caltedor.android.model.formview.SortDefinitionServer;
import com.caltedor.android.model.formview.ViewDefinition;
import com.caltedor.android.model.formview.ViewDefinitionServer;
import com.caltedor.android.model.workflow.RuleSet;

import app.event.ErrorResult;
import app.event.Result;
import app.event.SuccessResult;
import app.form.FieldUtils;
import livedata.CombineObserver;
import app.session.AppDataCache;
import app.ui.util.AppExtensionsKt;
import app.ui.util.IdListHelper;
import app.ui.util.UuidUtil;
import app.workflow.DateTimeUtils;
import app.workflow.GsonConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public class AppUtilsKt {
    /**
     * The key is checked first, so when both are null the message reports the null key and prints
     * the value as "null".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Zero and positive values are returned unchanged; for example requireNonNegative(-3, "size")
     * throws with the message "size cannot be negative but was: -3".
     */
    public static int requireNonNegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }

    /**
     * Both sources feed one MediatorLiveData through CombineObserver instances that differ only in
     * their last argument, 0 for the first source and 1 for the second. A MediatorLiveData
     * observes its sources only while it has active observers itself, so nothing reaches block
     * until the returned LiveData is observed.
     */
    public static final <T, K, R> LiveData<R> combineLiveData(LiveData<T> source1, LiveData<K> source2, gp.p_2<? super T, ? super K, ? extends R> block) {
        t1.e_2.j(block, "block");
        MediatorLiveData<R> mediator = new MediatorLiveData<>();
        mediator.addSource(source1, new CombineObserver(source1, source2, mediator, block, 0));
        mediator.addSource(source2, new CombineObserver(source1, source2, mediator, block, 1));
        return mediator;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids overflow in the intermediate squares; for example (0,0) to (3,4) gives
        // 5.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float euclideanDistance(float x1, float y1, float x2, float y2) {
        // The differences are squared in float before being widened to double, so the sign of each
        // difference does not matter: (0,0) and (3,4) give sqrt(9 + 16) = 5.
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt((double) ((dy * dy) + (dx * dx)));
    }

    public static float euclideanDistanceInt(int x1, int y1, int x2, int y2) {
        // The squares and their sum are computed in int before widening, so the result wraps once
        // dx*dx + dy*dy exceeds Integer.MAX_VALUE; for example dx = 50000 alone already does.
        int dx = x1 - x2;
        int dy = y1 - y2;
        return (float) Math.sqrt((double) ((dy * dy) + (dx * dx)));
    }

    // Largest distance from the point (x, y) to any corner of the rectangle
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        // The corners are measured in the order top-left, top-right, bottom-right, bottom-left.
        float distance = distance(x, y, left, top);
        float distance2 = distance(x, y, right, top);
        float distance3 = distance(x, y, right, bottom);
        float distance4 = distance(x, y, left, bottom);
        // An earlier corner wins only when it is strictly larger than every later one, so ties
        // fall through to later corners. For point (0,0) in the rectangle 0,0,4,3 the distances
        // are 0, 4, 5 and 3, and the result is distance3, which is 5.
        return (!(distance > distance2) || !(distance > distance3) || !(distance > distance4)) ? (!(distance2 > distance3) || !(distance2 > distance4)) ? distance3 > distance4 ? distance3 : distance4 : distance2 : distance;
    }

    /**
     * Field types 12 and 13 share the same two names. Type 4 yields "LatLng" only when subType is
     * 10. Any type without a branch gets an empty array, and every call returns a new array.
     */
    public static final String[] referenceFieldNames(int fieldType, int subType) {
        if (fieldType != 12 && fieldType != 13) {
            // subType is consulted only when fieldType is 4 and is ignored for every other type.
            return fieldType == 4 ? subType == 10 ? new String[]{"LatLng"} : new String[0] : fieldType == 35 ? new String[]{"BarcodeFormat"} : fieldType == 41 ? new String[]{"Count", "ReferenceTypeId"} : fieldType == 43 ? new String[]{"Identifier"} : fieldType == 102 ? new String[]{"ReferenceId", "ReferenceTypeId", "ReferenceField", "Icon", "Color", "MapUrl"} : new String[0];
        }
        return new String[]{"ReferenceId", "ReferenceTypeId"};
    }

    /**
     * The file record gets a random id, the cached app id and user id, or "" when no app or user
     * is cached or its id is null, and the cached client id, or 0 when there is no client.
     */
    public static final CloudFile cloudFileFromUri(Uri uri, Context context) {
        t1.e_2.j(uri, "<this>");
        t1.e_2.j(context, "context");
        String uuid = UuidUtil.randomUuid("randomUUID().toString()");
        App app = AppDataCache.currentApp;
        String appId;
        if (app == null || (appId = app.getId()) == null) {
            appId = "";
        }
        Client client = AppDataCache.currentClient;
        long clientId = client == null ? 0 : client.getId();
        // The file name is resolved twice and passed in two constructor positions.
        String fileName = FieldUtils.getFileName(uri, context);
        String fileName2 = FieldUtils.getFileName(uri, context);
        String resolveMimeType = FieldUtils.resolveMimeType(uri, context);
        String uriExtension = FieldUtils.getUriExtension(uri);
        int fileSizeKb = FieldUtils.getFileSizeKb(uri, context);
        // Unlike cloudFileFromUriString, this variant stores the URI path and leaves the
        // URI-string slot null.
        String path = uri.getPath();
        Date currentUtcDate = DateTimeUtils.getCurrentUtcDate();
        User user = AppDataCache.currentUser;
        String userId;
        if (user == null || (userId = user.getId()) == null) {
            userId = "";
        }
        // URL, thumbnail, description, status, category, sharing level (1) and type are CloudFile's defaults
        return new CloudFile(uuid, "", appId, clientId, fileName, fileName2, resolveMimeType, uriExtension, fileSizeKb, 0, null, null, null, 0, path, null, 1, null, currentUtcDate, userId);
    }

    /**
     * The same record as cloudFileFromUri, except that the original string goes into the URL slot
     * and the path slot stays null.
     */
    public static final CloudFile cloudFileFromUriString(String uriString, Context context) {
        t1.e_2.j(uriString, "<this>");
        t1.e_2.j(context, "context");
        String uuid = UuidUtil.randomUuid("randomUUID().toString()");
        App app = AppDataCache.currentApp;
        String appId;
        if (app == null || (appId = app.getId()) == null) {
            appId = "";
        }
        Client client = AppDataCache.currentClient;
        long clientId = client == null ? 0 : client.getId();
        // The string is parsed again for each FieldUtils call, and each parse result is passed
        // through the same check before use.
        Uri parse = Uri.parse(uriString);
        t1.e_2.i(parse, "parse(this)");
        String fileName = FieldUtils.getFileName(parse, context);
        Uri parse2 = Uri.parse(uriString);
        t1.e_2.i(parse2, "parse(this)");
        String fileName2 = FieldUtils.getFileName(parse2, context);
        Uri parse3 = Uri.parse(uriString);
        t1.e_2.i(parse3, "parse(this)");
        String resolveMimeType = FieldUtils.resolveMimeType(parse3, context);
        Uri parse4 = Uri.parse(uriString);
        t1.e_2.i(parse4, "parse(this)");
        String uriExtension = FieldUtils.getUriExtension(parse4);
        Uri parse5 = Uri.parse(uriString);
        t1.e_2.i(parse5, "parse(this)");
        int fileSizeKb = FieldUtils.getFileSizeKb(parse5, context);
        Date currentUtcDate = DateTimeUtils.getCurrentUtcDate();
        User user = AppDataCache.currentUser;
        String userId;
        if (user == null || (userId = user.getId()) == null) {
            userId = "";
        }
        // Thumbnail, description, status, path, category, sharing level (1) and type are CloudFile's defaults
        return new CloudFile(uuid, "", appId, clientId, fileName, fileName2, resolveMimeType, uriExtension, fileSizeKb, 0, uriString, null, null, 0, null, null, 1, null, currentUtcDate, userId);
    }

    /**
     * Returns the exception rather than throwing it. -1 gives NetworkException, and 297 is matched
     * before the range check. Any code from 400 to 499 gives ClientRequestException carrying the
     * code and message. The 1000, 2000, 4000, 5000 and 6000 series map to the nested exception
     * types one code at a time. Gaps such as 2002, and every other unmatched code, give
     * ApiServerException with the code and message.
     */
    public static final Exception toException(BaseApiResponse baseApiResponse) {
        t1.e_2.j(baseApiResponse, "<this>");
        int responseCode = baseApiResponse.getResponseCode();
        return responseCode == -1 ? new NetworkException(baseApiResponse.getMessage()) : responseCode == 297 ? new ClientNameAlreadyUsed(baseApiResponse) : (400 <= responseCode && responseCode <= 499) ? new ClientRequestException(baseApiResponse.getResponseCode(), baseApiResponse.getMessage()) : responseCode == 1000 ? new UserException.EmailAlreadyUsed(baseApiResponse) : responseCode == 1001 ? new UserException.UserRecordSaveFailed(baseApiResponse) : responseCode == 1002 ? new UserException.UserAppRecordSaveFailed(baseApiResponse) : responseCode == 1003 ? new UserException.UserClientRecordSaveFailed(baseApiResponse) : responseCode == 1004 ? new UserException.UserRecordUpdateFailed(baseApiResponse) : responseCode == 1005 ? new UserException.UserAppRecordUpdateFailed(baseApiResponse) : responseCode == 1006 ? new UserException.UserProfileRecordSaveFailed(baseApiResponse) : responseCode == 1007 ? new UserException.UnableToSendUserInvitationEmail(baseApiResponse) : responseCode == 1008 ? new UserException.RemoveDefaultUserFailed(baseApiResponse) : responseCode == 1009 ? new UserException.UserLimitExceeded(baseApiResponse) : responseCode == 1010 ? new UserException.UserSaveFailed(baseApiResponse) : responseCode == 2000 ? new DataException.QueueLimitExceeded(baseApiResponse) : responseCode == 2001 ? new DataException.ActiveQueueExist(baseApiResponse) : responseCode == 2003 ? new DataException.PluginExecutionFailed(baseApiResponse) : responseCode == 2004 ? new DataException.DisplayPictureUpdateFailed(baseApiResponse) : responseCode == 2005 ? new DataException.DeleteRecordFailed(baseApiResponse) : responseCode == 2006 ? new DataException.CheckOutQueueItemFailed(baseApiResponse) : responseCode == 2007 ? new DataException.UpdatedRecordFound(baseApiResponse) : responseCode == 2008 ? new DataException.RecordSaveFailed(baseApiResponse) : responseCode == 2009 ? new DataException.VersionNumberRequired(baseApiResponse) : responseCode == 5000 ? new SubscriptionException.SubscriptionIsActive(baseApiResponse) : responseCode == 5001 ? new SubscriptionException.SubscriptionIsIncompleteExpired(baseApiResponse) : responseCode == 5002 ? new SubscriptionException.SubscriptionIsTrailing(baseApiResponse) : responseCode == 5003 ? new SubscriptionException.SubscriptionIsIncomplete(baseApiResponse) : responseCode == 5004 ? new SubscriptionException.SubscriptionIsPastDue(baseApiResponse) : responseCode == 5005 ? new SubscriptionException.SubscriptionIsCanceled(baseApiResponse) : responseCode == 5006 ? new SubscriptionException.SubscriptionIsUnpaid(baseApiResponse) : responseCode == 5007 ? new SubscriptionException.SubscriptionNoFound(baseApiResponse) : responseCode == 404 ? new NotFoundException(baseApiResponse) : responseCode == 6000 ? new TemplateException.CurrentUserIsOwner(baseApiResponse) : responseCode == 6001 ? new TemplateException.TemplateNotAvailable(baseApiResponse) : responseCode == 6002 ? new TemplateException.AppAlreadyInstalled(baseApiResponse) : responseCode == 4000 ? new DefaultUserException.EmailAlreadyUsed(baseApiResponse) : responseCode == 4001 ? new DefaultUserException.UserNotAttached(baseApiResponse) : responseCode == 4002 ? new DefaultUserException.EmailNotRegistered(baseApiResponse) : responseCode == 4003 ? new DefaultUserException.DuplicateDeviceID(baseApiResponse) : new ApiServerException(baseApiResponse.getResponseCode(), baseApiResponse.getMessage());
    }

    public static final <T> String toJson(T value) {
        // A new Gson instance is built from GsonConfig on every call with fixed arguments; nothing
        // is cached between calls.
        String json = GsonConfig.Companion.createGson(989, false).toJson(value);
        t1.e_2.i(json, "gson.toJson(this)");
        return json;
    }

    /**
     * A success carrying Records is replaced by a new SuccessResult holding just its item list,
     * with null items turned into an empty list. An error result passes through unchanged, and any
     * other Result subtype throws NoWhenBranchMatchedException.
     */
    public static final Result<ArrayList<PagingItem>> normalizeRecords(Result<Records> result) {
        t1.e_2.j(result, "<this>");
        // Error results pass through unchanged
        if (!(result instanceof ErrorResult)) {
            if (result instanceof SuccessResult) {
                ArrayList items = ((Records) ((SuccessResult) result).data).getItems();
                if (items == null) {
                    items = new ArrayList<>();
                }
                result = new SuccessResult(items);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // The cast is unchecked. It holds for errors only because an ErrorResult is returned as
        // the same object without a Records payload being read.
        return (Result<ArrayList<PagingItem>>) (Result) result;
    }

    /**
     * Returns non-null only when scheduling is enabled for the app, the record's parent type has a
     * UI schema with no parent schemas and at least one child schema, and the record carries a
     * non-empty parent id. The schema is found in two steps: first by the app identification in
     * the UI schema map, then by the parent type id taken from the record's additionalData.
     */
    public static final ScheduleActionData buildScheduleActionData(RecordViewItem recordViewItem, AppDataCache.AppIdentification appIdentification) {
        ScheduleActionData scheduleActionData = null;
        t1.e_2.j(recordViewItem, "<this>");
        HashMap<String, Object> additionalData = recordViewItem.getAdditionalData();
        String parentTypeId = additionalData != null ? AppExtensionsKt.getParentTypeId(additionalData) : null;
        AppDataCache appDataCache = AppDataCache.INSTANCE;
        HashMap hashMap = (HashMap) appDataCache.getUiSchemaMap().get(appIdentification);
        UISchema uISchema = hashMap == null ? null : (UISchema) hashMap.get(parentTypeId);
        if (appDataCache.isScheduledEnabled(appIdentification)) {
            Collection<?> parentSchemas = uISchema == null ? null : uISchema.getParentSchemas();
            // A missing schema also passes this check, because its parent schemas read as null,
            // but it then fails the child-schema check, so the method returns null.
            if (parentSchemas == null || parentSchemas.isEmpty()) {
                Collection<?> childSchemas = uISchema == null ? null : uISchema.getChildSchemas();
                if (childSchemas != null && !childSchemas.isEmpty()) {
                    HashMap<String, Object> parentData = recordViewItem.getAdditionalData();
                    String parentId = parentData == null ? null : AppExtensionsKt.getParentId(parentData);
                    HashMap<String, Object> displayData = recordViewItem.getAdditionalData();
                    String parentDisplayName = displayData == null ? null : AppExtensionsKt.getParentDisplayName(displayData);
                    // An empty parent id is treated the same as a missing one. A null parent
                    // display name does not block the result and is passed on as it is.
                    if (parentId != null && parentId.length() != 0) {
                        t1.e_2.h(parentTypeId);
                        ArrayList childSchemas2 = uISchema != null ? uISchema.getChildSchemas() : null;
                        t1.e_2.h(childSchemas2);
                        // The last two constructor arguments are always null here.
                        scheduleActionData = new ScheduleActionData(parentId, parentTypeId, parentDisplayName, childSchemas2, null, null);
                    }
                }
            }
        }
        return scheduleActionData;
    }

    public static final int fullMenuItemCode(DynamicFullMenuItem dynamicFullMenuItem) {
        t1.e_2.j(dynamicFullMenuItem, "<this>");
        // Mode 1 gives 53 and every other mode gives 52.
        return dynamicFullMenuItem.getMode() == 1 ? 53 : 52;
    }

    public static final int menuItemCode(DynamicMenuItem dynamicMenuItem) {
        t1.e_2.j(dynamicMenuItem, "<this>");
        // Mode 1 gives 2 and every other mode gives 1.
        return dynamicMenuItem.getMode() == 1 ? 2 : 1;
    }

    /**
     * The match runs in three steps: the first client whose id equals the identification's client
     * id, then the first of its apps whose id passes the check against the app id, then the first
     * role in list that passes the check against that app's role id. Only role types 1 and 2 yield
     * true.
     */
    public static final boolean hasAppRole(UserViewModel userViewModel, AppDataCache.AppIdentification appIdentification, List<Role> list) {
        Object matchedClient;
        Role matchedRole;
        int privileged;
        Object candidate;
        Iterable<?> clients = userViewModel.getClients();
        App app = null;
        if (clients != null) {
            Iterator<?> it = clients.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matchedClient = null;
                    break;
                }
                Object next = it.next();
                if (((ClientViewModel) next).getId() == appIdentification.getClientId()) {
                    matchedClient = next;
                    break;
                }
            }
            ClientViewModel clientViewModel = (ClientViewModel) matchedClient;
            if (clientViewModel != null) {
                Iterable<?> apps = clientViewModel.getApps();
                if (apps != null) {
                    Iterator<?> it2 = apps.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = it2.next();
                        if (t1.e_2.d(((App) candidate).getId(), appIdentification.getAppId())) {
                            break;
                        }
                    }
                    // app stays null when the client list is null, no client matches, or the
                    // matched client has no app list. In that case each role is tested against a
                    // null role id.
                    app = (App) candidate;
                }
            }
        }
        // A null role list always gives false.
        if (list != null) {
            Iterator<Role> it3 = list.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    matchedRole = null;
                    break;
                }
                matchedRole = it3.next();
                if (t1.e_2.d(matchedRole.getRoleId(), app == null ? null : app.getRoleId())) {
                    break;
                }
            }
            Role role = matchedRole;
            if (role == null) {
                return false;
            }
            if (role.getRoleType() == 2 || role.getRoleType() == 1) {
                privileged = 1;
            } else {
                privileged = 0;
            }
            if (privileged != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the hash codes of all elements, counting null as 0, with int overflow wrapping. This is
     * the sum that java.util.Set.hashCode is defined by. An empty set gives 0, and a null set
     * throws NullPointerException in the loop.
     */
    public static int hashCodeOfSet(Set<?> set) {
        int hash = 0;
        for (Object next : set) {
            hash += next == null ? 0 : next.hashCode();
        }
        return hash;
    }

    public static final boolean isClientSubscriptionActive(Client client) {
        Integer status;
        t1.e_2.j(client, "<this>");
        // A client without a subscription counts as inactive.
        if (client.getSubscription() == null) {
            return false;
        }
        Subscription subscription = client.getSubscription();
        if (subscription == null) {
            status = null;
        } else {
            status = Integer.valueOf(subscription.getStatus());
        }
        return isActiveStatus(status);
    }

    /**
     * Only statuses 1, 3, 4 and 5 count as active. Null and every other value, 2 for example,
     * return false.
     */
    public static final boolean isActiveStatus(Integer status) {
        if (status == null) {
            return false;
        }
        if (status.intValue() == 4 || status.intValue() == 3 || status.intValue() == 5 || status.intValue() == 1) {
            return true;
        }
        return false;
    }

    public static final boolean isResponseSuccessful(BaseApiResponse baseApiResponse) {
        t1.e_2.j(baseApiResponse, "<this>");
        return baseApiResponse.getSuccess();
    }

    /**
     * Only Kanban and Calender views carry a pivot field. List, Chart and Unknown leave it null,
     * and any other view type throws NoWhenBranchMatchedException.
     */
    public static final ViewDefinitionServer toServerViewDefinition(ViewDefinition viewDefinition) {
        t1.e_2.j(viewDefinition, "input");
        FormViewType viewType = viewDefinition.getViewType();
        String pivotField = null;
        // List is compared as a singleton instance, while Kanban and Calender are matched by type
        // because they hold a pivot field.
        boolean isList = t1.e_2.d(viewType, FormViewType.List.INSTANCE);
        ArrayList list = null;
        if (!isList) {
            if (viewType instanceof FormViewType.Kanban) {
                pivotField = ((FormViewType.Kanban) viewDefinition.getViewType()).getPivotField();
            } else if (viewType instanceof FormViewType.Calender) {
                pivotField = ((FormViewType.Calender) viewDefinition.getViewType()).getPivotField();
            } else if (!t1.e_2.d(viewType, FormViewType.Chart.INSTANCE) && !(viewType instanceof FormViewType.Unknown)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        int value = viewDefinition.getViewType().getValue();
        RuleSet filterConfiguration = viewDefinition.getFilterConfiguration();
        List<SortDefinition> sortConfiguration = viewDefinition.getSortConfiguration();
        ArrayList sortList = null;
        // An empty sort configuration sends a null sort list to the server, not an empty one.
        // Otherwise each entry is reduced to its field name and the numeric value of its sorting
        // type.
        if (!sortConfiguration.isEmpty()) {
            sortList = new ArrayList(wo.l_2.w(sortConfiguration, 10));
            for (SortDefinition sortDefinition : sortConfiguration) {
                t1.e_2.j(sortDefinition, "input");
                sortList.add(new SortDefinitionServer(sortDefinition.getFieldName(), sortDefinition.getSortingType().getValue()));
            }
        }
        if (sortList != null) {
            // The converted sort list is copied through IdListHelper before it is placed in the
            // server definition.
            list = (ArrayList) IdListHelper.toArrayList(sortList);
        }
        return new ViewDefinitionServer(value, filterConfiguration, list, viewDefinition.getFields(), pivotField);
    }

    /**
     * An empty array gives 0, and the sum wraps on int overflow.
     */
    public static int sumInts(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    /**
     * fraction is not clamped: with start 10 and end 20, fraction 0.25 gives 12.5 and fraction 1.5
     * gives 25. Fraction 0 returns start and fraction 1 returns end.
     */
    public static float lerp(float start, float end, float fraction) {
        return (fraction * end) + ((1.0f - fraction) * start);
    }

    /**
     * Rounds half away from zero by adding ±0.5 and truncating toward zero with the cast: 2.5
     * gives 3, -2.5 gives -3, and -2.4 becomes -2.9, which truncates to -2. Java's float-to-int
     * cast turns NaN into 0 and clamps out-of-range values to Integer.MIN_VALUE or
     * Integer.MAX_VALUE.
     */
    public static int roundToInt(float value) {
        float offset;
        if (value >= 0.0f) {
            offset = 0.5f;
        } else {
            offset = -0.5f;
        }
        return (int) (value + offset);
    }
}
