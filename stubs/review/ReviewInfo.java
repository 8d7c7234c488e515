/* Stand-in: the in-app review's ReviewInfo. */
package review;

public final class ReviewInfo {
}
