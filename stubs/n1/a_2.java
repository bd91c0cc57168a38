// Stand-in for Android-PickerView's picker options (the obfuscated name n1.a_2 and field names the
// callers set; the library is not served). Read by q1.b_2: Q the context, T the title, S and R_2 the
// cancel and confirm texts, a the listener told the picked indexes. The look fields (sizes, colours,
// flags) are kept as given; the stand-in's dialog uses the platform's look.
package n1;

import android.content.Context;

import o1.e_2;

public class a_2 {
    public final int type;
    public Context Q;
    public String T;
    public String S;
    public String R_2;
    public e_2 a;
    public int a0;
    public int U;
    public int V;
    public int W;
    public int X;
    public int Y;
    public boolean h0;
    public boolean i0;
    public boolean z;

    public a_2(int type) {
        this.type = type;
    }
}
