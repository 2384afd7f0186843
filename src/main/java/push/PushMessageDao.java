package push;

// PushMessageDao: the Room DAO of stored push messages that AppDatabase.pushMessageDao() returns.
public interface PushMessageDao {
}
