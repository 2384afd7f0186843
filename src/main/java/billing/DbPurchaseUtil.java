package billing;

// Purchase records kept in the database; a key of the component's view model map.
public class DbPurchaseUtil {
}
