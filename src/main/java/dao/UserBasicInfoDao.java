package dao;

/** Room DAO for the stored basic user info, read by the app database's userBasicInfoDao(). */
public interface UserBasicInfoDao {
}
