package app.heartbeat;

/**
 * Implementations record state, so each call can change the next result.
 */
public interface HeartBeatInfoProvider {
  /**
   * Returns the heart beat code for the given id.
   *
   * @param id The key to get the heart beat code for.
   * @return 1 when no new heart beat was recorded, 2 when only the id's was new, 3 when only the
   *     global one was new, 4 when both were new.
   */
  int getHeartBeatCode(String id);
}
