package template;

// Updates installed app templates; the component only names it as a provider type.
public class TemplateUpdater {
}
