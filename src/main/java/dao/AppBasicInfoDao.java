package dao;

/** Room DAO for the stored basic app info, read by the app database's appBasicInfoDao(). */
public interface AppBasicInfoDao {
}
