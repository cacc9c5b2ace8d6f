/*
 * Writes each delivered result into the owning fragment's adController, and resets that field to
 * null when the exception callback fires.
 */
package app.chat.ui;

class ReactionAdLoadCallback extends h5.b_2 {
    final ReactionFragment owner;

    ReactionAdLoadCallback(ReactionFragment fragment) {
        this.owner = fragment;
    }

    public void storeResult(h5.a_2 value) {
        owner.adController = value;
    }

    @Override
    public void b(Object result) {
        // A result of another type throws ClassCastException here.
        storeResult((h5.a_2) result);
    }

    @Override
    public void a(x4.l_2 exception) {
        owner.adController = null;
    }
}
