package template;

// Installs an app template; the component only names it as a provider type.
public class TemplateInstaller {
}
