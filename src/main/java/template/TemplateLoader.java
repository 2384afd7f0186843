package template;

// Loads app templates; the component only names it as a provider type.
public class TemplateLoader {
}
