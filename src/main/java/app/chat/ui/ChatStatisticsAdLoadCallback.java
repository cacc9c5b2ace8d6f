package app.chat.ui;

/** Keeps the loaded interstitial in the statistics screen, or nothing when the load failed. */
class ChatStatisticsAdLoadCallback extends h5.b_2 {
    final ChatStatisticsFragment owner;

    ChatStatisticsAdLoadCallback(ChatStatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(Object ad) {
        owner.adController = (h5.a_2) ad;
    }

    @Override
    public void a(x4.l_2 error) {
        owner.adController = null;
    }
}
