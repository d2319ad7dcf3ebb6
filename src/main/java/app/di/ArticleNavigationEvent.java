/*
 * NavigationScreenEvent carrying one article id string, which is set once in the constructor and
 * read back through getArticleId.
 */
package app.di;

public final class ArticleNavigationEvent extends NavigationScreenEvent {
    private final String articleId;

    public ArticleNavigationEvent(String articleId) {
        super(null);
        this.articleId = articleId;
    }

    public final String getArticleId() {
        return this.articleId;
    }
}
