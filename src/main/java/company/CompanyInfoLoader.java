package company;

// Loads the company information; the component only names it as a provider type.
public class CompanyInfoLoader {
}
