package service

/** The location-permission gate, under the name the home places view model imports it by. */
typealias ClusterSourceFactory = app.service.GateController
