package app.sheet
