package activityfeed;

// View model of the activity feed screen; a key of the component's view model map.
public class ActivityFeedViewModel {
}
