// Stand-in for pikolo (not to be had here): the colour picker's selection listener. a is called while
// the colour changes, b when a selection starts, c when it ends with the chosen colour.
package bm;

public interface a_2 {
    void a(int color);

    void b(int color);

    void c(int color);
}
