/*
 * Contract for producing a request model from a given request and a training-time state.
 */
package app.request.pipeline;

import ads.dispatch.TrainingTimeState;

import requests.RequestModel;

public interface RequestTransformer {
    RequestModel transform(RequestModel request, TrainingTimeState fn);

}
