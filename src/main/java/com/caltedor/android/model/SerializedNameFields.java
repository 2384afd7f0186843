/*
 * Collects exact, case-sensitive field name strings for ids, files, users, apps, clients and
 * settings in one place.
 */
package com.caltedor.android.model;

public class SerializedNameFields {
    /**
     * The values are compared as written. For example, ID is "Id", but CLIENT_ID is "ClientID"
     * with a capital D and TYPE_ID is "TypeId".
     */
    public static final String ID = "Id";
    public static final String APP_ID = "AppId";
    public static final String USER_ID = "UserId";
    public static final String USER_TYPE = "UserType";
    public static final String ORIGINAL_FILE_NAME = "OriginalFileName";
    public static final String CLIENT_ID = "ClientID";
    public static final String TARGET_CLIENT_ID = "TargetClientID";
    public static final String FILE_TYPE = "FileType";
    public static final String FILE_EXTENSION = "FileExtension";
    public static final String FILE_CONTENT = "FileContent";
    public static final String FILE_SIZE_IN_KB = "FileSizeInKB";
    public static final String USER_PROFILE = "UserProfile";
    public static final String DESCRIPTION = "Description";
    public static final String USER_CREATED_FROM = "UserCreatedFrom";
    /**
     * These two constants and the two biometric ones further down use mixed-case field names
     * rather than upper-case ones. Their values still equal their names without underscores.
     */
    public static final String TemplateData = "TemplateData";
    public static final String TemplateFormat = "TemplateFormat";
    public static final String QUEUE_SIZE = "QueueSize";
    public static final String ITEM_COUNT = "ItemCount";

    public static final String EMAIL = "Email";
    public static final String PASSWORD = "Password";
    public static final String CLIENT = "Client";
    public static final String IS_DEFAULT_USER = "IsDefaultUser";
    /**
     * This is the only value that starts with a lower-case letter, so changing its case changes
     * the key it matches.
     */
    public static final String CLOUD_APP_ID = "caltedorAppId";
    public static final String SOCIAL_TYPE_ID = "SocialTypeId";

    public static final String CREATE_DATE = "CreateDate";
    public static final String TYPE_ID = "TypeId";
    public static final String TYPE = "Type";

    public static final String APP_NAME = "AppName";
    public static final String CLIENT_NAME = "ClientName";
    public static final String APP_LOGO_URL = "AppLogoURL";
    /**
     * USER_NAME maps to "Name" and FULL_NAME to "Fullname" with a lower-case n. The constant names
     * do not spell out the strings.
     */
    public static final String USER_NAME = "Name";
    public static final String FULL_NAME = "Fullname";
    public static final String BiometricResponse ="BiometricResponse";
    public static final String Caltedor_Biometric_Setting="CaltedorBiometricSetting";

}
