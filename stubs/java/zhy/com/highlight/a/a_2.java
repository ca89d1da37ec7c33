// Replacement of HighLight (no served artifact): its callback interfaces (obfuscated): a_3 is
// called on a click on the guide, b_2 once the screen has been laid out.
package zhy.com.highlight.a;

public interface a_2 {
    interface a_3 {
        void a();
    }

    interface b_2 {
        void a();
    }
}
