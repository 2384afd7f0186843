package app.form
