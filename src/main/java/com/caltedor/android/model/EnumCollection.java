/*
 * Groups the app's fixed code sets as nested annotation types, each pairing a set of int or String
 * constants with an androidx IntDef or StringDef that lists the allowed values. The constants are
 * interface fields, so they are implicitly public static final compile-time constants; callers'
 * compiled code holds them inlined, and changing a number means rebuilding those callers. Nearly
 * every annotation has SOURCE retention, so the compiler drops it. Only lint and the IDE use it,
 * to check that an annotated field, parameter or return value holds one of the listed constants.
 * There is no state and there are no methods; callers refer to the constants by name.
 */
package com.caltedor.android.model;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves only as a namespace. It declares no fields or methods of its own, and every value lives
 * in a nested annotation type, referenced as EnumCollection.TypeName.CONSTANT.
 */
public class EnumCollection {
    /**
     * Lists the three overview item kinds. Only 0, 1 and 2 are declared, so lint reports a plain
     * int such as 3 where this annotation is required.
     */
    @IntDef({EnumOverviewType.HEADER, EnumOverviewType.CHART, EnumOverviewType.FORM})
    @Retention(RetentionPolicy.SOURCE)

    public @interface EnumOverviewType {
        int HEADER = 0;
        int CHART = 1;
        int FORM = 2;
    }

    /**
     * Alert kinds with NONE at 0, so an int field that was never assigned reads as NONE rather
     * than as a real alert.
     */
    @IntDef({EnumAlertType.NONE, EnumAlertType.WARNING, EnumAlertType.ERROR, EnumAlertType.ON_BOARDING, EnumAlertType.INFO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumAlertType {
        int NONE = 0;
        int WARNING = 1;
        int ERROR = 2;
        int ON_BOARDING = 3;
        int INFO = 4;
    }

    /**
     * Template lifecycle states numbered 0 to 4 with no gaps. DRAFT is 0, so an unset int field
     * reads as DRAFT.
     */
    @IntDef({EnumTemplateStatus.DRAFT, EnumTemplateStatus.PUBLISHED, EnumTemplateStatus.UNPUBLISHED, EnumTemplateStatus.REJECTED, EnumTemplateStatus.HIDDEN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumTemplateStatus {
        int DRAFT = 0;
        int PUBLISHED = 1;
        int UNPUBLISHED = 2;
        int REJECTED = 3;
        int HIDDEN = 4;
    }

    /**
     * Mixed-case names with None at 0, and Style1 to Style5 equal to their numbers 1 to 5, so the
     * digit after Style is the stored value.
     */
    @IntDef({DetailPageSectionStyle.None, DetailPageSectionStyle.Style1, DetailPageSectionStyle.Style2, DetailPageSectionStyle.Style3, DetailPageSectionStyle.Style4, DetailPageSectionStyle.Style5})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailPageSectionStyle {
        int None = 0;
        int Style1 = 1;
        int Style2 = 2;
        int Style3 = 3;
        int Style4 = 4;
        int Style5 = 5;
    }

    /**
     * These styles share the numbers 0 to 4 with DetailPageSectionStyle, so a bare int cannot tell
     * which of the two sets it came from.
     */
    @IntDef({DetailSectionStyle.NONE, DetailSectionStyle.LINE_SEPARATED, DetailSectionStyle.LABEL_LINE_SEPARATED, DetailSectionStyle.CARD, DetailSectionStyle.SPACE_SEPARATED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailSectionStyle {
        int NONE = 0;
        int LINE_SEPARATED = 1;
        int LABEL_LINE_SEPARATED = 2;
        int CARD = 3;
        int SPACE_SEPARATED = 4;
    }

    /**
     * Tab appearance codes 0 to 3, with NONE as the zero default.
     */
    @IntDef({TabStyle.NONE, TabStyle.REGULAR, TabStyle.PILL, TabStyle.PILL_MULTILINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabStyle {
        int NONE = 0;
        int REGULAR = 1;
        int PILL = 2;
        int PILL_MULTILINE = 3;
    }

    /**
     * Label placement codes 0 to 2, with NONE as the zero default.
     */
    @IntDef({ItemLabelStyle.NONE, ItemLabelStyle.VERTICAL, ItemLabelStyle.HORIZONTAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemLabelStyle {
        int NONE = 0;
        int VERTICAL = 1;
        int HORIZONTAL = 2;
    }

    /**
     * Column layout codes 0 to 2, with NONE as the zero default.
     */
    @IntDef({ListColumnStyle.NONE, ListColumnStyle.SINGLE, ListColumnStyle.MULTIPLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListColumnStyle {
        int NONE = 0;
        int SINGLE = 1;
        int MULTIPLE = 2;
    }

    /**
     * Single-statistic aggregations numbered 0 to 5. The same five operations appear as strings in
     * EnumSupportedExpression, where AVG pairs with Average, so converting between the two sets
     * means mapping names, not copying values.
     */
    @IntDef({EnumSingleStatType.None, EnumSingleStatType.Count, EnumSingleStatType.Average, EnumSingleStatType.Max, EnumSingleStatType.Min, EnumSingleStatType.Sum})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSingleStatType {
        int None = 0;
        int Count = 1;
        int Average = 2;
        int Max = 3;
        int Min = 4;
        int Sum = 5;
    }

    /**
     * Chart kinds start at VColumn = 0 and put None at -1. An unassigned int field therefore reads
     * as VColumn, not as None, and code that wants None has to assign -1 explicitly.
     */
    @IntDef({EnumChartType.VColumn, EnumChartType.HColumn, EnumChartType.Line, EnumChartType.Pie, EnumChartType.StackedVertical, EnumChartType.StackedHorizontal, EnumChartType.GaugeControl, EnumChartType.TableChart, EnumChartType.FlatTableChart, EnumChartType.Map, EnumChartType.SingleStat, EnumChartType.None})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumChartType {
        int VColumn = 0;
        int HColumn = 1;
        int Line = 2;
        int Pie = 3;
        int StackedVertical = 4;
        int StackedHorizontal = 5;
        int GaugeControl = 6;
        int TableChart = 7;
        int FlatTableChart = 8;
        int Map = 9;
        int SingleStat = 10;
        int None = -1;
    }

    /**
     * Sort directions are lowercase strings, "asc" and "desc". A literal such as "ASC" does not
     * match either declared value.
     */
    @StringDef({EnumSortingType.ASC, EnumSortingType.DESC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSortingType {
        String ASC = "asc";
        String DESC = "desc";
    }

    /**
     * Biometric data encodings with ISO 1 and ANSI 2. EnumTemplateFormat gives ISO 0 and ANSI 3,
     * so copying the int from one set to the other changes its meaning.
     */
    @IntDef({BiometricDataType.File, BiometricDataType.ISO, BiometricDataType.ANSI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BiometricDataType {
        int File = 0;
        int ISO = 1;
        int ANSI = 2;
    }

    /**
     * Account origins with None at 0 as the default, then Admin 1 and Client 2.
     */
    @IntDef({EnumUserCreatedFrom.None, EnumUserCreatedFrom.Admin, EnumUserCreatedFrom.Client})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumUserCreatedFrom {
        int None = 0;
        int Admin = 1;
        int Client = 2;
    }

    /**
     * File filter with All at 0, so an unset filter value reads as All, not as an empty selection.
     */
    @IntDef({EnumFileType.All, EnumFileType.Image, EnumFileType.Doc})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumFileType {
        int All = 0;
        int Image = 1;
        int Doc = 2;

    }

    /**
     * Sharing scopes numbered 0 to 3, with None as the zero default.
     */
    @IntDef({EnumSharingLevel.None, EnumSharingLevel.UserLevel, EnumSharingLevel.AppLevel, EnumSharingLevel.ClientLevel})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSharingLevel {
        int None = 0;
        int UserLevel = 1;
        int AppLevel = 2;
        int ClientLevel = 3;
    }

    /**
     * File categories numbered 0 to 11 with no gaps. A new category placed at 12 keeps every
     * existing number intact.
     */
    @IntDef({EnumCalteDorFileType.None, EnumCalteDorFileType.RecordControlFile, EnumCalteDorFileType.RecordFile, EnumCalteDorFileType.RepositoryFile, EnumCalteDorFileType.RecordDisplayPicture, EnumCalteDorFileType.AppLogo, EnumCalteDorFileType.UserProfilePicture, EnumCalteDorFileType.MenuIcon, EnumCalteDorFileType.Multimedia, EnumCalteDorFileType.ClientLogo, EnumCalteDorFileType.GalleryAppLogo, EnumCalteDorFileType.LayoutMap})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumCalteDorFileType {
        int None = 0;//default
        int RecordControlFile = 1;
        int RecordFile = 2;
        int RepositoryFile = 3;
        int RecordDisplayPicture = 4;
        int AppLogo = 5;
        int UserProfilePicture = 6;
        int MenuIcon = 7;
        int Multimedia = 8;
        int ClientLogo = 9;
        int GalleryAppLogo = 10;
        int LayoutMap = 11;
    }

    /**
     * Queue states 0 to 3. SyncStatus uses the same numbers for None and InProgress but puts its
     * dirty state at 6 instead of 3, so the two sets cannot be mixed by value.
     */
    @IntDef({NotificationQueueStatus.None, NotificationQueueStatus.InProgress, NotificationQueueStatus.ResultOK, NotificationQueueStatus.Dirty})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationQueueStatus {
        int None = 0;
        int InProgress = 1;
        int ResultOK = 2;
        int Dirty = 3;
    }

    /**
     * Sync outcomes: 0 and 1 for idle and running, 2 for success, 3 to 5 for the three error
     * causes and 6 for DIRTY. Every name shared with EnumResponseStatus has a different number
     * here; for example, RESULT_OK is 2 here and 0 there.
     */
    @IntDef({SyncStatus.None, SyncStatus.InProgress, SyncStatus.RESULT_OK/*sync complete successfully*/, SyncStatus.NETWORK_ERROR, SyncStatus.SERVER_ERROR, SyncStatus.LOCAL_ERROR, SyncStatus.DIRTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncStatus {
        int None = 0;
        int InProgress = 1;
        int RESULT_OK = 2;

        int NETWORK_ERROR = 3;
        int SERVER_ERROR = 4;// server error
        int LOCAL_ERROR = 5; //anything other than network and server error
        int DIRTY = 6;
    }

    /**
     * Role levels 0 to 3: SUPERADMIN 1, ADMIN 2, USER 3, with NONE as the zero default.
     */
    @IntDef({EnumUserRoleType.NONE, EnumUserRoleType.SUPERADMIN, EnumUserRoleType.ADMIN, EnumUserRoleType.USER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumUserRoleType {
        int NONE = 0;
        int SUPERADMIN = 1;
        int ADMIN = 2;
        int USER = 3;
    }

    /**
     * UI modes as capitalised strings "Create", "Edit" and "View". EnumOperationMode holds the
     * same three modes as ints 1 to 3 plus None 0, so values must be mapped by name between the
     * two.
     */
    @StringDef({EnumUIMode.CREATE, EnumUIMode.EDIT, EnumUIMode.VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumUIMode {
        String CREATE = "Create";
        String EDIT = "Edit";
        String VIEW = "View";
    }

    /**
     * Status numbers are not contiguous: 0 to 2, then CheckedIn 5 and CheckedOut 6, with 3 and 4
     * unused. CheckedOut is declared before CheckedIn even though its number is higher.
     */
    @IntDef({EnumStatus.NONE, EnumStatus.InActive, EnumStatus.Active, EnumStatus.CheckedOut, EnumStatus.CheckedIn})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumStatus {
        int NONE = 0;
        int InActive = 1;
        int Active = 2;
        int CheckedOut = 6;
        int CheckedIn = 5;
    }

    /**
     * Barcode formats use distinct powers of two from 1 to 524288 (2 to the 19th), and UNKNOWN at
     * 0 holds no bit. Each format therefore owns one bit, and a set of formats fits in one int.
     * For example, AZTEC | QR_CODE is 1 | 2048 = 2049, and (2049 & QR_CODE) != 0 tests membership.
     */
    @IntDef({EnumBarcodeFormat.UNKNOWN, EnumBarcodeFormat.AZTEC, EnumBarcodeFormat.CODABAR, EnumBarcodeFormat.CODE_39, EnumBarcodeFormat.CODE_93, EnumBarcodeFormat.CODE_128, EnumBarcodeFormat.DATA_MATRIX, EnumBarcodeFormat.EAN_8, EnumBarcodeFormat.EAN_13, EnumBarcodeFormat.ITF, EnumBarcodeFormat.MAXICODE, EnumBarcodeFormat.PDF_417, EnumBarcodeFormat.QR_CODE, EnumBarcodeFormat.RSS_14, EnumBarcodeFormat.RSS_EXPANDED, EnumBarcodeFormat.UPC_A, EnumBarcodeFormat.UPC_E, EnumBarcodeFormat.UPC_EAN_EXTENSION, EnumBarcodeFormat.MSI, EnumBarcodeFormat.PLESSEY, EnumBarcodeFormat.IMB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumBarcodeFormat {

        // Zero sets no bit, so masking can never find it; test for UNKNOWN with == instead.
        int UNKNOWN = 0;

        /** Aztec 2D barcode format. */
        int AZTEC = 1;

        /** CODABAR 1D format. */
        int CODABAR = 2;

        /** Code 39 1D format. */
        int CODE_39 = 4;

        /** Code 93 1D format. */
        int CODE_93 = 8;

        /** Code 128 1D format. */
        int CODE_128 = 16;

        /** Data Matrix 2D barcode format. */
        int DATA_MATRIX = 32;

        /** EAN-8 1D format. */
        int EAN_8 = 64;

        /** EAN-13 1D format. */
        int EAN_13 = 128;

        /** ITF (Interleaved Two of Five) 1D format. */
        int ITF = 256;
        // MAXICODE (2 to the 9th) and PDF_417 (2 to the 10th) continue the doubling between ITF
        // and QR_CODE without doc comments of their own.
        int MAXICODE = 512;
        int PDF_417 = 1024;

        /** QR Code 2D barcode format. */
        int QR_CODE = 2048;

        /** RSS 14 */
        int RSS_14 = 4096;

        /** RSS EXPANDED */
        int RSS_EXPANDED = 8192;

        /** UPC-A 1D format. */
        int UPC_A = 16384;

        /** UPC-E 1D format. */
        int UPC_E = 32768;

        /** UPC/EAN extension format. Not a stand-alone format. */
        int UPC_EAN_EXTENSION = 65536;

        /** MSI */
        int MSI = 131072;

        /** Plessey */
        int PLESSEY = 262144;

        /** Intelligent Mail Barcode */
        int IMB = 524288;
    }

    /**
     * Theme choices in contiguous ranges: None 0, five flat colours 1 to 5, four gradients 6 to 9,
     * and HeadImg1 to HeadImg3 at 10 to 12.
     */
    @IntDef({EnumThemeColor.None, EnumThemeColor.Green, EnumThemeColor.Cyan, EnumThemeColor.Red, EnumThemeColor.Blue, EnumThemeColor.Gray, EnumThemeColor.GradientOrange, EnumThemeColor.GradientBlue, EnumThemeColor.GradientRed, EnumThemeColor.GradientGreen, EnumThemeColor.HeadImg1, EnumThemeColor.HeadImg2, EnumThemeColor.HeadImg3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumThemeColor {
        int None = 0;
        int Green = 1;
        int Cyan = 2;
        int Red = 3;
        int Blue = 4;
        int Gray = 5;
        int GradientOrange = 6;
        int GradientBlue = 7;
        int GradientRed = 8;
        int GradientGreen = 9;
        int HeadImg1 = 10;
        int HeadImg2 = 11;
        int HeadImg3 = 12;
    }


    /**
     * Menu layouts 0 to 4. The constant QuicKBookTabLayout keeps its mixed case, and references
     * must spell it exactly that way.
     */
    @IntDef({EnumMobileMenuLayout.None, EnumMobileMenuLayout.ListLayout, EnumMobileMenuLayout.GridLayout, EnumMobileMenuLayout.BottomTabLayout, EnumMobileMenuLayout.QuicKBookTabLayout})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumMobileMenuLayout {
        int None = 0;
        int ListLayout = 1;
        int GridLayout = 2;
        int BottomTabLayout = 3;
        int QuicKBookTabLayout = 4;
    }

    /**
     * Sign-in providers numbered 0 to 5, with None as the zero default.
     */
    @IntDef({EnumUserProvider.None, EnumUserProvider.Caltedor, EnumUserProvider.Facebook, EnumUserProvider.Google, EnumUserProvider.LinkedIn, EnumUserProvider.Microsoft})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumUserProvider {
        int None = 0;
        int Caltedor = 1;
        int Facebook = 2;
        int Google = 3;
        int LinkedIn = 4;
        int Microsoft = 5;
    }

    /**
     * NOT_UPLOADED is the zero default and COMPLETED is 1. The error, progress and missing-file
     * states follow at 2 to 5, so success is not the largest value and cannot be found by a
     * greater-than test.
     */
    @IntDef({UploadStatus.NOT_UPLOADED, UploadStatus.COMPLETED, UploadStatus.SERVER_ERROR, UploadStatus.NETWORK_ERROR, UploadStatus.IN_PROGRESS, UploadStatus.FILE_NOT_FOUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadStatus {
        int NOT_UPLOADED = 0;
        int COMPLETED = 1;
        int SERVER_ERROR = 2;
        int NETWORK_ERROR = 3;
        int IN_PROGRESS = 4;
        int FILE_NOT_FOUND = 5;
    }

    /**
     * NONE is -1 so that RESULT_OK can sit at 0. An unset int field therefore reads as RESULT_OK,
     * and code that must tell "never set" from success has to assign NONE explicitly.
     */
    @IntDef({NetworkStatus.NONE, NetworkStatus.RESULT_OK, NetworkStatus.SERVER_ERROR, NetworkStatus.NETWORK_ERROR, NetworkStatus.ERROR, NetworkStatus.LOADING, NetworkStatus.AUTHENTICATION_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkStatus {
        int NONE = -1;
        int RESULT_OK = 0;
        int SERVER_ERROR = 1;
        int NETWORK_ERROR = 2;
        int ERROR = 3;
        int LOADING = 4;
        // AUTHENTICATION_ERROR is 5 here but 4 in EnumResponseStatus, so statuses must be
        // translated by name between the two sets.
        int AUTHENTICATION_ERROR = 5;//invalid user name or password
    }

    /**
     * Source kinds start at Entity 0 with no None entry. SchemaType numbers the same two names as
     * Entity 1 and Event 2, after its None 0.
     */
    @IntDef({EnumSourceType.Entity, EnumSourceType.Event, EnumSourceType.DataService})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSourceType {
        int Entity = 0;
        int Event = 1;
        int DataService = 2;
    }

    /**
     * Results are strings equal to their own names. SUCCESS and POOR_IMAGE_QUALITY carry the same
     * text as in EnumOperationStatus, so String.equals cannot tell which set a value came from.
     */
    @StringDef({EnumOperationResult.SUCCESS, EnumOperationResult.MATCH_FOUND, EnumOperationResult.NO_MATCH_FOUND, EnumOperationResult.POOR_IMAGE_QUALITY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumOperationResult {
        String SUCCESS = "SUCCESS";
        String MATCH_FOUND = "MATCH_FOUND";
        String NO_MATCH_FOUND = "NO_MATCH_FOUND";
        String POOR_IMAGE_QUALITY = "POOR_IMAGE_QUALITY";
    }

    /**
     * Eleven status strings, each equal to its constant name, so a value maps back to its constant
     * by comparing text with the name.
     */
    @StringDef({EnumOperationStatus.SUCCESS, EnumOperationStatus.CLOUD_API_ERROR, EnumOperationStatus.EXTRACTION_FAILED, EnumOperationStatus.ENGINE_EXCEPTION, EnumOperationStatus.POOR_IMAGE_QUALITY, EnumOperationStatus.CLIENT_NOT_FOUND, EnumOperationStatus.LICENSE_ERROR, EnumOperationStatus.LICENSE_EXCEED, EnumOperationStatus.INVALID_REQUEST, EnumOperationStatus.INVALID_ACCESS, EnumOperationStatus.INVALID_TEMPLATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumOperationStatus {
        String SUCCESS = "SUCCESS";
        String CLOUD_API_ERROR = "CLOUD_API_ERROR";
        String EXTRACTION_FAILED = "EXTRACTION_FAILED";
        String ENGINE_EXCEPTION = "ENGINE_EXCEPTION";
        String POOR_IMAGE_QUALITY = "POOR_IMAGE_QUALITY";
        String CLIENT_NOT_FOUND = "CLIENT_NOT_FOUND";
        String LICENSE_ERROR = "LICENSE_ERROR";
        String LICENSE_EXCEED = "LICENSE_EXCEED";
        String INVALID_REQUEST = "INVALID_REQUEST";
        String INVALID_ACCESS = "INVALID_ACCESS";
        String INVALID_TEMPLATE = "INVALID_TEMPLATE";
    }

    /**
     * Integer set with six members: NONE 0, plus five statuses whose names also appear in
     * EnumOperationStatus. Those five are numbered 1 to 5 in an order that differs from their
     * declaration order in the string set.
     */
    @IntDef({EnumOperationStatusV1.NONE, EnumOperationStatusV1.SUCCESS, EnumOperationStatusV1.INVALID_ACCESS, EnumOperationStatusV1.LICENSE_EXCEED, EnumOperationStatusV1.ENGINE_EXCEPTION, EnumOperationStatusV1.CLOUD_API_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumOperationStatusV1 {
        int NONE = 0;
        int SUCCESS = 1;
        int INVALID_ACCESS = 2;
        int LICENSE_EXCEED = 3;
        int ENGINE_EXCEPTION = 4;
        int CLOUD_API_ERROR = 5;
    }

    /**
     * Operation names 0 to 11: 1 to 7 for the plain names, and 8 to 11 for the four names that
     * mention Cache.
     */
    @IntDef({EnumOperationName.None, EnumOperationName.IsRegister, EnumOperationName.Register, EnumOperationName.DeleteID, EnumOperationName.ChangeID, EnumOperationName.Update, EnumOperationName.Identify, EnumOperationName.Verify, EnumOperationName.AddToCache, EnumOperationName.DeleteFromCache, EnumOperationName.ChangeIDFromCache, EnumOperationName.UpdateFromCache})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumOperationName {
        int None = 0;
        int IsRegister = 1;
        int Register = 2;
        int DeleteID = 3;
        int ChangeID = 4;
        int Update = 5;
        int Identify = 6;
        int Verify = 7;
        int AddToCache = 8;
        int DeleteFromCache = 9;
        int ChangeIDFromCache = 10;
        int UpdateFromCache = 11;
    }

    /**
     * Template formats 0 to 4, with ISO at 0, so an unset field reads as ISO.
     */
    @IntDef({EnumTemplateFormat.ISO, EnumTemplateFormat.ICS, EnumTemplateFormat.M2ICS, EnumTemplateFormat.ANSI, EnumTemplateFormat.FP1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumTemplateFormat {
        int ISO = 0;
        int ICS = 1;
        int M2ICS = 2;
        int ANSI = 3;
        int FP1 = 4;
    }

    /**
     * Privileges are 22 distinct powers of two from 1 to 2097152 (2 to the 21st), so a set of
     * rights fits in one int as a bit mask. For example, Create | Edit | View is 1 + 2 + 8 = 11,
     * and (11 & Delete) == 0 shows that Delete is absent. All 22 bits together give 4194303, and 0
     * is no declared privilege.
     */
    @IntDef({EnumPrivileges.Create, EnumPrivileges.Edit, EnumPrivileges.Delete, EnumPrivileges.View, EnumPrivileges.Search, EnumPrivileges.Export, EnumPrivileges.Import, EnumPrivileges.ImageView, EnumPrivileges.ImageEdit, EnumPrivileges.ImageCreate, EnumPrivileges.ImageDelete, EnumPrivileges.FileView, EnumPrivileges.FileEdit, EnumPrivileges.FileCreate, EnumPrivileges.FileDelete, EnumPrivileges.FingerprintView, EnumPrivileges.FingerprintCreate, EnumPrivileges.IrisView, EnumPrivileges.IrisCreate, EnumPrivileges.FaceView, EnumPrivileges.FaceCreate, EnumPrivileges.Approval})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumPrivileges {
        int Create = 1;
        int Edit = 2;
        int Delete = 4;
        int View = 8;
        int Search = 16;
        int Export = 32;
        int Import = 64;

        // Bits 7 to 10 hold the four image rights, directly after the seven general bits 0 to 6.
        int ImageView = 128;
        int ImageEdit = 256;
        int ImageCreate = 512;
        int ImageDelete = 1024;

        // Bits 11 to 14 hold the four file rights in the same View, Edit, Create, Delete order as
        // the image block.
        int FileView = 2048;
        int FileEdit = 4096;
        int FileCreate = 8192;
        int FileDelete = 16384;

        // Bits 15 to 18 give a View and a Create right each for fingerprint and iris, with no Edit
        // or Delete bits.
        int FingerprintView = 32768;
        int FingerprintCreate = 65536;
        int IrisView = 131072;
        int IrisCreate = 262144;

        // Bits 19 and 20 give face View and Create, in the same pattern as fingerprint and iris.
        int FaceView = 524288;
        int FaceCreate = 1048576;

        // Approval is bit 21, the highest in use. The next free value is 4194304, and a signed int
        // has room up to bit 30 (1073741824) before the sign bit.
        int Approval = 2097152;
    }

    /**
     * Menu operation modes 0 to 3, with None as the zero default.
     */
    @IntDef({DynamicMenuOperationMode.None, DynamicMenuOperationMode.Add, DynamicMenuOperationMode.Search, DynamicMenuOperationMode.Approve})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicMenuOperationMode {
        int None = 0;
        int Add = 1;
        int Search = 2;
        int Approve = 3;
    }

    /**
     * Schema kinds None 0, Entity 1 and Event 2; EnumSourceType puts the same two names at 0 and
     * 1.
     */
    @IntDef({SchemaType.None, SchemaType.Entity, SchemaType.Event})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchemaType {
        int None = 0;
        int Entity = 1;
        int Event = 2;
    }

    /**
     * Only 1 and 2 are declared, so the zero default of an unset int field is not a valid search
     * type, and lint flags a literal 0.
     */
    @IntDef({CountSearchType.Range, CountSearchType.Field})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CountSearchType {
        int Range = 1;
        int Field = 2;
    }


    /**
     * Joiners as ints, with AND 1 and OR 2 after None 0. EnumTriggerCondition holds the same words
     * as the strings "AND" and "OR".
     */
    @IntDef({EnumConcatenationTypes.None, EnumConcatenationTypes.AND, EnumConcatenationTypes.OR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumConcatenationTypes {
        int None = 0;
        int AND = 1;
        int OR = 2;
    }

    /**
     * Operation modes 1 to 3 with None at 0; EnumUIMode holds the string form of the same three
     * modes.
     */
    @IntDef({EnumOperationMode.None, EnumOperationMode.Create, EnumOperationMode.Edit, EnumOperationMode.View})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumOperationMode {
        int None = 0;
        int Create = 1;
        int Edit = 2;
        int View = 3;
    }


    /**
     * Response outcomes 0 to 4, with success at 0 and no none or loading state. NetworkStatus
     * keeps 0 to 2 the same, but its 3 is ERROR and its 4 is LOADING. LOCAL_ERROR 3 here therefore
     * equals ERROR there, and AUTHENTICATION_ERROR 4 here equals LOADING there.
     */
    @IntDef({EnumResponseStatus.RESULT_OK, EnumResponseStatus.SERVER_ERROR, EnumResponseStatus.NETWORK_ERROR, EnumResponseStatus.LOCAL_ERROR, EnumResponseStatus.AUTHENTICATION_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumResponseStatus {
        int RESULT_OK = 0;//successful
        int SERVER_ERROR = 1;// like, 500, 400 etc
        int NETWORK_ERROR = 2;
        int LOCAL_ERROR = 3; //anything other than network and server error
        int AUTHENTICATION_ERROR = 4;
    }

    /**
     * TRIGGER_FORM_PARENT equals TRIGGER_FORM + "." + PARENT_RECORD, that is "_triggerForm" joined
     * to "Parent" with a dot. Changing either part means changing the combined value too.
     */
    @StringDef({EnumFormFieldAttributes.TRIGGER_FORM_PARENT, EnumFormFieldAttributes.TRIGGER_FORM, EnumFormFieldAttributes.PARENT_RECORD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumFormFieldAttributes {
        String TRIGGER_FORM_PARENT = "_triggerForm.Parent";
        String TRIGGER_FORM = "_triggerForm";
        String PARENT_RECORD = "Parent";
    }

    /**
     * Operators as strings. The six relational ones are symbols such as ">=". The rest are words,
     * some camel-cased like "startsWith" and some with spaces like "not contains", so matching
     * must use these exact texts.
     */
    @StringDef({EnumOperators.EQUAL, EnumOperators.NOT_EQUAL,
            EnumOperators.GREATER, EnumOperators.LESSER, EnumOperators.GREATER_EQUAL,
            EnumOperators.LESSER_EQUAL, EnumOperators.CONTAINS, EnumOperators.NOT_CONTAINS,
            EnumOperators.START_WITH,
            EnumOperators.END_WITH, EnumOperators.IN_RANGE, EnumOperators.NOT_IN_RANGE,
            EnumOperators.IS_EMPTY, EnumOperators.IS_NOT_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumOperators {
        String EQUAL = "=";
        String NOT_EQUAL = "!=";
        String GREATER = ">";
        String LESSER = "<";
        String GREATER_EQUAL = ">=";
        String LESSER_EQUAL = "<=";
        String CONTAINS = "contains";
        String NOT_CONTAINS = "not contains";
        String START_WITH = "startsWith";
        String END_WITH = "endsWith";
        String IN_RANGE = "in range";
        String NOT_IN_RANGE = "not in range";
        String IS_EMPTY = "isEmpty";
        String IS_NOT_EMPTY = "isNotEmpty";
    }

    /**
     * ADD_RECORD holds "ADD_NEW_RECORD", not its own name, so comparisons must use the constant.
     * FILL_DATA and EDIT_RECORD equal their names.
     */
    @StringDef({EnumActionType.FILL_DATA, EnumActionType.ADD_RECORD,
            EnumActionType.EDIT_RECORD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumActionType {
        String FILL_DATA = "FILL_DATA";
        String ADD_RECORD = "ADD_NEW_RECORD";
        String EDIT_RECORD = "EDIT_RECORD";
    }

    /**
     * Trigger frequencies as upper-case strings equal to their names.
     */
    @StringDef({EnumTriggerFrequency.EVERY_TIME, EnumTriggerFrequency.DAILY,
            EnumTriggerFrequency.WEEKLY, EnumTriggerFrequency.MONTHLY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumTriggerFrequency {
        String EVERY_TIME = "EVERY_TIME";
        String DAILY = "DAILY";
        String WEEKLY = "WEEKLY";
        String MONTHLY = "MONTHLY";

    }

    /**
     * AND is declared before OR, although the StringDef lists OR first; the order inside the
     * annotation plays no part in the check.
     */
    @StringDef({EnumTriggerCondition.OR, EnumTriggerCondition.AND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumTriggerCondition {
        String AND = "AND";
        String OR = "OR";
    }

    /**
     * Eight trigger points as strings equal to their names: before and after each of create, edit
     * and delete, plus two on-load points for create and edit.
     */
    @StringDef({EnumTriggerOn.BEFORE_CREATE, EnumTriggerOn.AFTER_CREATE,
            EnumTriggerOn.BEFORE_EDIT, EnumTriggerOn.AFTER_EDIT,
            EnumTriggerOn.BEFORE_DELETE, EnumTriggerOn.AFTER_DELETE,
            EnumTriggerOn.ON_LOAD_CREATE, EnumTriggerOn.ON_LOAD_EDIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumTriggerOn {
        String BEFORE_CREATE = "BEFORE_CREATE";
        String AFTER_CREATE = "AFTER_CREATE";
        String BEFORE_EDIT = "BEFORE_EDIT";
        String AFTER_EDIT = "AFTER_EDIT";
        String BEFORE_DELETE = "BEFORE_DELETE";
        String AFTER_DELETE = "AFTER_DELETE";
        String ON_LOAD_CREATE = "ON_LOAD_CREATE";
        String ON_LOAD_EDIT = "ON_LOAD_EDIT";
    }

    /**
     * Aggregate names as upper-case strings equal to their names; EnumSingleStatType holds the int
     * form.
     */
    @StringDef({EnumSupportedExpression.MIN, EnumSupportedExpression.MAX,
            EnumSupportedExpression.AVG, EnumSupportedExpression.SUM, EnumSupportedExpression.COUNT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSupportedExpression {
        String MIN = "MIN";
        String MAX = "MAX";
        String AVG = "AVG";
        String SUM = "SUM";
        String COUNT = "COUNT";
    }

    @IntDef({EnumControlType.TextBox, EnumControlType.ComboBox, EnumControlType.DateTime, EnumControlType.TextArea, EnumControlType.CheckBox, EnumControlType.Heading, EnumControlType.Column, EnumControlType.MultiSelectListBox, EnumControlType.GroupBox, EnumControlType.Label, EnumControlType.DateOnly, EnumControlType.Entity, EnumControlType.Event, EnumControlType.EntityList, EnumControlType.EventList, EnumControlType.TreeView, EnumControlType.HyperLink, EnumControlType.Image, EnumControlType.ActiveUser, EnumControlType.RichTextBox, EnumControlType.RelationalEntity, EnumControlType.ImageField, EnumControlType.ImageInput, EnumControlType.StarInput, EnumControlType.StarField, EnumControlType.PriorityEvent, EnumControlType.StarInputValue, EnumControlType.AutoCompleteTextBox, EnumControlType.RawImage, EnumControlType.AutoNumeric, EnumControlType.ImageAutoNumeric, EnumControlType.EntityCategoryComboBox, EnumControlType.None, EnumControlType.TimeOnly, EnumControlType.RadioButton, EnumControlType.Barcode, EnumControlType.Switch, EnumControlType.MultiMedia, EnumControlType.Lookup, EnumControlType.Rating, EnumControlType.Formula, EnumControlType.MultiSelector, EnumControlType.ProgressBar, EnumControlType.NFC, EnumControlType.RichTextEditor, EnumControlType.StatusEditable, EnumControlType.UserInfo, EnumControlType.LayoutMap, EnumControlType.PlaceMarker, EnumControlType.PhoneNumber, EnumControlType.Parent, EnumControlType.QueueType, EnumControlType.SkipView})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumControlType {
        int None = 0;
        int CheckBox = 1;
        int ComboBox = 2;
        int DateTime = 3;
        int TextArea = 5;
        int TextBox = 4;
        // @Deprecated on an interface constant only raises compiler warnings at its uses; the
        // IntDef check still accepts 6.
        @Deprecated
        int Heading = 6;
        @Deprecated
        int MultiSelectListBox = 7;
        int Column = 8;
        int GroupBox = 9;

        int Label = 10;
        int DateOnly = 11;
        int Entity = 12;
        @Deprecated
        int Event = 13;
        @Deprecated
        int EntityList = 14;
        @Deprecated
        int EventList = 15;
        @Deprecated
        int TreeView = 16;
        @Deprecated
        int HyperLink = 17;
        // Image 18 is one of only two constants between 13 and 32 without @Deprecated.
        int Image = 18;
        @Deprecated
        int ActiveUser = 19;
        @Deprecated
        int RichTextBox = 20;
        @Deprecated
        int RelationalEntity = 21;
        @Deprecated
        int ImageField = 22;
        @Deprecated
        int ImageInput = 23;
        @Deprecated
        int StarInput = 24;
        @Deprecated
        int StarField = 25;
        @Deprecated
        int PriorityEvent = 26;
        @Deprecated
        int StarInputValue = 27;
        // AutoCompleteTextBox 28 is the other constant in that range without @Deprecated.
        int AutoCompleteTextBox = 28;
        @Deprecated
        int RawImage = 29;
        @Deprecated
        int AutoNumeric = 30;
        @Deprecated
        int ImageAutoNumeric = 31;
        @Deprecated
        int EntityCategoryComboBox = 32;
        /*A control having TimeOnly datatype, and a TimeSpan value*/
        int TimeOnly = 33;
        int RadioButton = 34;
        /*A readonly control which show scanned data or numeric barcode*/
        int Barcode = 35;
        int Switch = 36;

        int MultiMedia = 37;
        /*A control that have a pointer to another control value. It can be text box or drop down list*/
        int Lookup = 38;
        int Rating = 39;
        int Formula = 40;
        int MultiSelector = 41;
        int ProgressBar = 42;
        int NFC = 43;
        int RichTextEditor = 44;

        // A separate block from 100 upward. SkipView is declared after it but holds 99, just below
        // the block.
        int UserInfo = 100;
        int LayoutMap = 101;
        int PlaceMarker = 102;
        int PhoneNumber = 103;
        int SkipView = 99;

        // Values from 500 form a third block, apart from the ordinary controls.
        int Parent = 500;
        int QueueType = 501;
        int StatusEditable = 502;
    }


    /**
     * Data types leave 4 unused: Numeric is 3, DateTime jumps to 5, then 6 to 10 follow
     * contiguously. UnKnown 0 is the zero default.
     */
    @IntDef({EnumDataType.UnKnown, EnumDataType.Text, EnumDataType.Boolean, EnumDataType.Numeric, EnumDataType.DateTime, EnumDataType.Integer, EnumDataType.Email, EnumDataType.Json,
            EnumDataType.Random, EnumDataType.Map})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumDataType {
        int UnKnown = 0;
        int Text = 1;
        int Boolean = 2;
        int Numeric = 3;
        int DateTime = 5;
        int Integer = 6;
        int Email = 7;
        int Json = 8;
        int Random = 9;
        int Map = 10;
    }

    @IntDef({EnumUserInvitationStatus.None, EnumUserInvitationStatus.Sent, EnumUserInvitationStatus.Accepted, EnumUserInvitationStatus.NeverSend, EnumUserInvitationStatus.ReSend})
    public @interface EnumUserInvitationStatus {
        int None = 0;
        int Sent = 1;
        int Accepted = 2;
        int NeverSend = 3;
        int ReSend = 4;
    }


    /**
     * Client platforms numbered 0 to 6, with None as the zero default. Constant names keep their
     * exact case, such as iOS.
     */
    @IntDef({EnumAldeRenClientPlatform.None, EnumAldeRenClientPlatform.iOS, EnumAldeRenClientPlatform.Android, EnumAldeRenClientPlatform.Web, EnumAldeRenClientPlatform.Desktop, EnumAldeRenClientPlatform.CloudDesk, EnumAldeRenClientPlatform.PluginConnector})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumAldeRenClientPlatform {
        int None = 0;
        int iOS = 1;
        int Android = 2;
        int Web = 3;
        int Desktop = 4;
        int CloudDesk = 5;
        int PluginConnector = 6;
    }

    /**
     * Only 1 and 2 are declared, so 0 is not a valid group box type.
     */
    @IntDef({EnumGroupBoxType.UserDefined, EnumGroupBoxType.LoginEnabled})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumGroupBoxType {
        int UserDefined = 1;
        int LoginEnabled = 2;
    }

    /**
     * The annotation is named Activity, the same simple name as android.app.Activity, so a file
     * that imports both must qualify one of them. Codes skip 1 and 16, and names must be used
     * exactly as spelled.
     */
    @IntDef({Activity.None, Activity.EntityCreate, Activity.EntityEdit, Activity.EntityDelete,
            Activity.FingerprintEnroll, Activity.IrisEnroll, Activity.ImportMemberFromNist,
            Activity.ExeportMemberInNist, Activity.ExeportMemberReport,
            Activity.DynamicModuleActivity, Activity.FaceEnroll, Activity.ReportEdit,
            Activity.ReportGeneration, Activity.ReportCreate, Activity.ReportDelete,
            Activity.EventCreate, Activity.EventEdit, Activity.EventDelete,
            Activity.EntityImport, Activity.ResulationChange, Activity.GeneralSettingsEdit,
            Activity.UserManagement, Activity.EntityApproval, Activity.RoleManagement,
            Activity.EntityRolePrivilegeManagement, Activity.RolePrivilegeManagement,
            Activity.EventRolePrivilegeManagement, Activity.DeviceInformation,
            Activity.ClientInformation, Activity.ClientDeviceInformation, Activity.EventType,
            Activity.EntityType, Activity.DynamicMenuItems, Activity.DashboardAnalyticsManagement,
            Activity.JobCreate, Activity.JobEdit, Activity.JobDelete,
            Activity.PhaseCreate, Activity.PhaseEdit, Activity.PhaseDelete})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Activity {
        // None is 0 and the first real code is EntityCreate 2, so 1 is unused.
        int None = 0;
        int EntityCreate = 2;
        int EntityEdit = 3;
        int EntityDelete = 4;

        int FingerprintEnroll = 5;
        int IrisEnroll = 6;
        int ExeportMemberInNist = 7;
        int ImportMemberFromNist = 8;
        int ExeportMemberReport = 9;
        int DynamicModuleActivity = 10;
        int FaceEnroll = 11;

        int ReportEdit = 12;
        int ReportGeneration = 13;
        int ReportCreate = 14;
        int ReportDelete = 15;

        // EventCreate starts at 17, leaving 16 unused after ReportDelete 15.
        int EventCreate = 17;
        int EventEdit = 18;
        int EventDelete = 19;
        int EntityImport = 20;

        // ResulationChange 22 is declared before GeneralSettingsEdit 21, so declaration order does
        // not follow numeric order.
        int ResulationChange = 22;
        int GeneralSettingsEdit = 21;
        int EntityApproval = 23;
        int UserManagement = 24;

        int RoleManagement = 25;
        // EntityRolePrivilegeManagement 27 is declared before RolePrivilegeManagement 26, another
        // pair out of numeric order.
        int EntityRolePrivilegeManagement = 27;
        int RolePrivilegeManagement = 26;
        int EventRolePrivilegeManagement = 28;
        int DeviceInformation = 29;
        int ClientDeviceInformation = 30;
        int ClientInformation = 31;
        int EventType = 32;
        int EntityType = 33;
        int DynamicMenuItems = 34;
        int DashboardAnalyticsManagement = 35;
        // Job and phase codes run contiguously from 36 to 41, so the next free code is 42.
        int JobCreate = 36;
        int JobEdit = 37;
        int JobDelete = 38;
        int PhaseCreate = 39;
        int PhaseEdit = 40;
        int PhaseDelete = 41;
    }

    /**
     * Sharing modes 0 to 3, with None as the zero default.
     */
    @IntDef({EnumSharingMode.None, EnumSharingMode.WontShare, EnumSharingMode.ShareWithReadOnlyAccess, EnumSharingMode.ShareWithNoRestriction})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSharingMode {
        int None = 0;
        int WontShare = 1;
        int ShareWithReadOnlyAccess = 2;
        int ShareWithNoRestriction = 3;
    }

    /**
     * Two-state selection with UnSelected 0 and Selected 1, so an unset int field reads as
     * UnSelected.
     */
    @IntDef({EnumBoolean.UnSelected, EnumBoolean.Selected})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumBoolean {
        int UnSelected = 0;
        int Selected = 1;
    }

    /**
     * ListLayout is 1 here, as in EnumMobileMenuLayout, but CardLayout 2 shares its number with
     * GridLayout there.
     */
    @IntDef({EnumMenuViewLayout.None, EnumMenuViewLayout.ListLayout, EnumMenuViewLayout.CardLayout})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumMenuViewLayout {
        int None = 0;
        int ListLayout = 1;
        int CardLayout = 2;
    }

    /**
     * Sharing origins 0 to 2, with None as the zero default.
     */
    @IntDef({EnumSharingType.None, EnumSharingType.Shared, EnumSharingType.Inherited})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSharingType {
        int None = 0;
        int Shared = 1;
        int Inherited = 2;
    }

    /**
     * View permissions 0 to 4, with None as the zero default.
     */
    @IntDef({EnumFormViewPermissionType.None, EnumFormViewPermissionType.Private, EnumFormViewPermissionType.Public, EnumFormViewPermissionType.SpecificPeople, EnumFormViewPermissionType.SpecificRole})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumFormViewPermissionType {
        int None = 0;
        int Private = 1;
        int Public = 2;
        int SpecificPeople = 3;
        int SpecificRole = 4;
    }

    /**
     * Form view kinds 0 to 4, with None as the zero default.
     */
    @IntDef({EnumFormViewType.None, EnumFormViewType.ListView, EnumFormViewType.Kanban, EnumFormViewType.Calendar, EnumFormViewType.Chart})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumFormViewType {
        int None = 0;
        int ListView = 1;
        int Kanban = 2;
        int Calendar = 3;
        int Chart = 4;
    }

    /**
     * Single is 0, so an unset field reads as Single; Wizard is 1.
     */
    @IntDef({EnumViewType.Single, EnumViewType.Wizard})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumViewType {
        int Single = 0;
        int Wizard = 1;
    }

    /**
     * Environment names as lowercase strings. The annotation shares its simple name with
     * android.os.Environment, so a file using both must qualify one.
     */
    @StringDef({Environment.Development, Environment.Beta, Environment.Staging, Environment.Production})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Environment {
        String Development = "development";
        String Beta = "beta";
        String Staging = "staging";
        String Production = "production";
    }

    /**
     * Active is at 0 instead of a None entry, so an unset int field reads as Active.
     */
    @IntDef({EnumStatusNotification.Active, EnumStatusNotification.UnAcknowledged, EnumStatusNotification.Acknowledged, EnumStatusNotification.Read, EnumStatusNotification.Deleted})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumStatusNotification {
        int Active = 0;
        int UnAcknowledged = 1;
        int Acknowledged = 2;
        int Read = 3;
        int Deleted = 4;
    }


    /**
     * Preference scopes 0 to 2, with None as the zero default.
     */
    @IntDef({EnumPreferenceType.None, EnumPreferenceType.Global, EnumPreferenceType.App})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumPreferenceType {
        int None = 0;
        int Global = 1;
        int App = 2;
    }

    /**
     * Preference item kinds 0 to 12, contiguous, with None at 0.
     */
    @IntDef({EnumPreferenceItemType.None, EnumPreferenceItemType.FormView, EnumPreferenceItemType.FormStyle,
            EnumPreferenceItemType.Theme, EnumPreferenceItemType.MenuStyle, EnumPreferenceItemType.AlwaysOnSelsaRio,
            EnumPreferenceItemType.Language, EnumPreferenceItemType.FavouriteApps, EnumPreferenceItemType.ReadSuggestionLoud,
            EnumPreferenceItemType.SelsaRioTimeout, EnumPreferenceItemType.SpoofingTimeout, EnumPreferenceItemType.ApiTimeout,
            EnumPreferenceItemType.MenuGroup})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumPreferenceItemType {
        int None = 0;
        int FormView = 1;
        int FormStyle = 2;
        int Theme = 3;
        int MenuStyle = 4;
        int AlwaysOnSelsaRio = 5;
        int Language = 6;
        int FavouriteApps = 7;
        int ReadSuggestionLoud = 8;
        int SelsaRioTimeout = 9;
        int SpoofingTimeout = 10;
        int ApiTimeout = 11;
        int MenuGroup = 12;
    }

    /**
     * Subscription states 0 to 7. The constant named Triling is 3 and must be referenced with that
     * exact spelling.
     */
    @IntDef({EnumSubscriptionStatus.None, EnumSubscriptionStatus.Incomplete,
            EnumSubscriptionStatus.IncompleteExpired, EnumSubscriptionStatus.Triling,
            EnumSubscriptionStatus.Active, EnumSubscriptionStatus.PastDue,
            EnumSubscriptionStatus.Canceled, EnumSubscriptionStatus.Unpaid
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumSubscriptionStatus {
        int None = 0;
        int Incomplete = 1;
        int IncompleteExpired = 2;
        int Triling = 3;
        int Active = 4;
        int PastDue = 5;
        int Canceled = 6;
        int Unpaid = 7;
    }

    /**
     * Notification types fall in two ranges: 3 and 4 for record notifications, and 101 to 109 for
     * account and subscription ones, leaving 5 to 100 free.
     */
    @IntDef({NotificationType.Details,
            NotificationType.SchduleDetail,
            NotificationType.UpdateAppConfiguration,
            NotificationType.UpdateAppRecordPrevilege,
            NotificationType.UpdateDeviceId,
            NotificationType.LogoutRequired,
            NotificationType.UpdateApp,
            NotificationType.SubscriptionUpdate,
            NotificationType.UserDeleted,
            NotificationType.UserAddedOrUpdated,
            NotificationType.RoutingUrlUpdated
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationType {
        // record notifications
        int Details = 3;
        int SchduleDetail = 4;

        //account and subscription notification type
        int UpdateAppConfiguration = 102;
        int UpdateAppRecordPrevilege = 103;
        // UpdateDeviceId is 101, the start of its range, even though it is declared after 102 and
        // 103.
        int UpdateDeviceId = 101;

        int LogoutRequired = 104;
        int UpdateApp = 105;
        int SubscriptionUpdate = 106;
        int UserDeleted = 107;
        int UserAddedOrUpdated = 108;
        int RoutingUrlUpdated = 109;
    }

    /*LayoutMap Activity*/
    @IntDef({EnumLayoutMapActivity.VIEW,
            EnumLayoutMapActivity.ADD,
            EnumLayoutMapActivity.EDIT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumLayoutMapActivity {
        // Layout map modes with VIEW at 0, so an unset value reads as VIEW.
        int VIEW = 0;
        int ADD = 1;
        int EDIT = 2;
    }

    /**
     * Reminder repeat periods 0 to 3, from DAILY to YEARLY.
     */
    @IntDef({EnumReminderTypes.DAILY,
            EnumReminderTypes.WEEKLY,
            EnumReminderTypes.MONTHLY,
            EnumReminderTypes.YEARLY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumReminderTypes {
        int DAILY = 0;
        int WEEKLY = 1;
        int MONTHLY = 2;
        int YEARLY = 3;
    }

    /**
     * Offset units 0 to 5, from MINUTE to YEAR. Matching names here and in EnumReminderTypes have
     * different numbers: WEEK is 3 here, while WEEKLY is 1 there.
     */
    @IntDef({EnumReminderOffsetTypes.MINUTE, EnumReminderOffsetTypes.HOUR, EnumReminderOffsetTypes.DAY,
            EnumReminderOffsetTypes.WEEK, EnumReminderOffsetTypes.MONTH, EnumReminderOffsetTypes.YEAR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumReminderOffsetTypes {
        int MINUTE = 0;
        int HOUR = 1;
        int DAY = 2;
        int WEEK = 3;
        int MONTH = 4;
        int YEAR = 5;
    }

    /**
     * Trigger timing codes: BEFORE 0, AFTER 1 and ONTIME 2.
     */
    @IntDef({EnumTriggerSettings.BEFORE,
            EnumTriggerSettings.AFTER,
            EnumTriggerSettings.ONTIME
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumTriggerSettings {
        int BEFORE = 0;
        int AFTER = 1;
        int ONTIME = 2;
    }


    /**
     * EMAIL is 0 and PUSH is 1, even though the IntDef lists PUSH first; only the declared values
     * count, not their order in the annotation.
     */
    @IntDef({EnumReminderMedium.PUSH,
            EnumReminderMedium.EMAIL,
            EnumReminderMedium.SMS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumReminderMedium {
        int EMAIL = 0;
        int PUSH = 1;
        int SMS = 2;
    }

    /**
     * COMPLETE is 0, so an int field that was never assigned reads as complete; INCOMPLETE is 1.
     */
    @IntDef({EnumScheduleEventStatus.COMPLETE, EnumScheduleEventStatus.INCOMPLETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumScheduleEventStatus {
        int COMPLETE = 0;
        int INCOMPLETE = 1;
    }

    /**
     * Two codes: 0 for the USER variant and 1 for the ROLE variant.
     */
    @IntDef({EnumScheduleMapUserGroupType.USER_GROUP_ID_TYPE_USER,
            EnumScheduleMapUserGroupType.USER_GROUP_ID_TYPE_ROLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumScheduleMapUserGroupType {
        int USER_GROUP_ID_TYPE_USER = 0;
        int USER_GROUP_ID_TYPE_ROLE = 1;
    }

    /**
     * Aggregation states start at ACTIVE 1, so 0 is not a declared value and an unset field holds
     * no valid status.
     */
    @IntDef({EnumAggregationStatus.ACTIVE,
            EnumAggregationStatus.HIDDEN,
            EnumAggregationStatus.DELETED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumAggregationStatus {
        int ACTIVE = 1;
        int HIDDEN = 2;
        int DELETED = 3;
    }

}
