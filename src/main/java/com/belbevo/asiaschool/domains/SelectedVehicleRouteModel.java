package com.belbevo.asiaschool.domains;

public class SelectedVehicleRouteModel {
}
