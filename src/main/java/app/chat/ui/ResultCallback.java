/*
 * Keeps owner.currentResult in step: a() clears it to null, while b() casts its argument to h5.a_2
 * and stores it through setCurrentResult.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

public class ResultCallback extends h5.b_2 {
    final ChatActivity owner;

    public ResultCallback(ChatActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(x4.l_2 p) {
        owner.currentResult = null;
    }

    @Override
    public void b(Object r) {
        setCurrentResult((h5.a_2) r);
    }

    public void setCurrentResult(h5.a_2 r) {
        owner.currentResult = r;
    }
}
