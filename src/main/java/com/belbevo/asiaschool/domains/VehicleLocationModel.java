package com.belbevo.asiaschool.domains;

public class VehicleLocationModel {
}
