package registration;

import android.content.Context;
import dao.AppBasicInfoDao;
import dao.AppDao;

// CompareExistingAppBasicInfo: the registration step that compares the stored apps' basic info,
// with the existing-user lookup and the user saver it hands on to.
public class CompareExistingAppBasicInfo {
    public final Context context;
    public final AppDao appDao;
    public final AppBasicInfoDao appBasicInfoDao;
    public final FindExistingUserForRegistration findExistingUser;
    public final SaveUser saveUser;

    public CompareExistingAppBasicInfo(Context context, AppDao appDao, AppBasicInfoDao appBasicInfoDao,
            FindExistingUserForRegistration findExistingUser, SaveUser saveUser) {
        this.context = context;
        this.appDao = appDao;
        this.appBasicInfoDao = appBasicInfoDao;
        this.findExistingUser = findExistingUser;
        this.saveUser = saveUser;
    }
}
