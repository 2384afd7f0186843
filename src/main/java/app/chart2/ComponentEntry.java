/*
 * Plain chart component with no settings beyond those of ComponentBase.
 */
package app.chart2;

public class ComponentEntry extends ComponentBase {
}
