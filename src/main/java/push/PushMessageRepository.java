package push;

// PushMessageRepository: the store of push messages, kept through their DAO.
public class PushMessageRepository {
    public final PushMessageDao pushMessageDao;

    public PushMessageRepository(PushMessageDao pushMessageDao) {
        this.pushMessageDao = pushMessageDao;
    }
}
