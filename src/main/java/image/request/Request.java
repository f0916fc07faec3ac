/*
 * One-method contract; RequestFuture.cancel calls clear on its stored request.
 */
package image.request;

public interface Request {
  void clear();
}
