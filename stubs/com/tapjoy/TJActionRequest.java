// Stand-in for the Tapjoy SDK's purchase/reward request (outside SDK, not available here): the placeholder wall makes none.
package com.tapjoy;

public interface TJActionRequest {
}
